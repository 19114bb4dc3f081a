/*
 * Adapts the home "all users" list for a RecyclerView, with an optional header row in front of the
 * user rows. headerFlag == -1 turns the header on, and every position calculation shifts by one to
 * make room for it. onCreateViewHolder builds the header holder or the user holder. The payload
 * form of onBindViewHolder maps the adapter position back to an mList index and hands the user
 * bean to the holder. The static accessors give the holder and listener classes in this package
 * access to the protected mContext.
 */
package com.online.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.main.bean.HomeUserBean;

import app.callback.HolderWrapper;

import java.util.List;

public final class AllUserListAdapter extends RefreshAdapter {


   public TypedClickListener longClickListener;
   public TagClickListener clickListener;
   public HomeUserBean selectedUser;
   // -1 means the list shows a header row at position 0
   public int headerFlag;

   public HolderWrapper userHelper;
   public HomeClickListener listener;

   public AllUserListAdapter(Context context) {
      super(context);
   }

   /**
    * Each getContextN accessor returns the same mContext, so any one of them can be used in place
    * of another.
    */
   public static Context getContext(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext2(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext3(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext4(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext5(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext6(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext7(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext8(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext9(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext10(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext11(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext12(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext13(AllUserListAdapter adapter) {
      return adapter.mContext;
   }

   public static Context getContext14(AllUserListAdapter adapter) {
      return adapter.mContext;
   }



   @Override
   public int getItemCount() {
      // With the header on, there is one more row than there are users, e.g. 5 users give 6 rows;
      // otherwise each row maps directly to an mList entry.
      return this.headerFlag == -1 ? this.mList.size() + 1 : this.mList.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Only position 0 gets type -1, and only when the header is on; every other row is type 0,
      // which is what onCreateViewHolder and onBindViewHolder test for.
      return this.headerFlag == -1 && position == 0 ? -1 : 0;
   }

   /**
    * Renames the first user whose id, turned into a string, equals uid, and refreshes that single
    * row. If uid or newName is empty, or no id matches, nothing changes.
    */
   public void updateUserNickname(String uid, String newName) {
      if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(newName)) {

         int i = 0;

         while (true) {
            if (i >= this.mList.size()) {
               return;
            }

            HomeUserBean item = (HomeUserBean) this.mList.get(i);
            if (uid.equals(String.valueOf(item.getId()))) {
               item.setUserNickname(newName);
               // The list index is shifted to an adapter position past the header row, e.g. list
               // index 2 becomes row 3.
               if (this.headerFlag == -1) {
                  this.notifyItemChanged(i+1);
               } else {
                  this.notifyItemChanged(i);
               }
               return;
            }

            ++i;
         }
      }
   }

   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder vh;
      // Both holders take this adapter, so they can reach its context and listener fields.
      if (viewType == -1) {
         int layoutId = R.layout.item_all_user_head;
         View view = this.mInflater.inflate(layoutId, parent, false);
         vh = new com.online.main.adapter.HomeAllUserListAdapter$AllUserHeaderHolder(this, view);
      } else {
         int layoutId = R.layout.item_all_user;
         View view = this.mInflater.inflate(layoutId, parent, false);
         vh = new com.online.main.adapter.HomeAllUserListAdapter$Vh(this, view);
      }

      return vh;
   }

   /**
    * Left empty because the payload overload below is overridden, and RecyclerView calls that
    * overload instead of this one.
    */
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
   }

   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
      // Header rows get no bind here; only user rows reach setData.
      if (this.getItemViewType(position) != -1) {
         if (this.headerFlag == -1) {
            // Removes the header row from the position so it indexes mList, e.g. row 1 becomes
            // index 0.
            --position;
         }

         // Only the first payload is passed on. It is null when none was given, as with the plain
         // notifyItemChanged calls in updateUserNickname.
         Object payload = payloads.size() > 0 ? payloads.get(0) : null;
         ((HomeAllUserListAdapter$Vh) holder).setData((HomeUserBean) this.mList.get(position), position, payload);
      }

   }

    /**
     * These named accessors also return mContext, one per place where a context is needed.
     */
    public static Context avatarContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context bannerImageContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context chatStartContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context chatTrackContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context decorationContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context femaleColorContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context helloTrackContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context indicatorContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context labelAdapterContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context layoutManagerContext(AllUserListAdapter o) {
        return o.mContext;
    }

    public static Context maleColorContext(AllUserListAdapter o) {
        return o.mContext;
    }
}
