/*
 * Lists the user's verification items, using one row layout for the sex-auth entry and another for
 * every other item. getItemViewType returns -1 for sex-auth beans and 0 otherwise,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the bean to
 * whichever holder type it received. Each holder keeps the bean it last bound, so its click
 * listeners, built once in the constructor, can fetch the current item through the static
 * getCurrAuthItemBean accessors.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.TagClickListener;

import com.online.common.R;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.utils.WordUtil;
import com.online.main.bean.AuthItemBean;

public class UserAuthAdapter extends RefreshAdapter<AuthItemBean> {
    private View.OnClickListener mClickListener;
    private View.OnClickListener mItemClickListener;

    public UserAuthAdapter(Context context) {
        super(context);
        mClickListener = new TypedClickListener(12, this);
        mItemClickListener = new TagClickListener(2);
    }

    @Override
    public int getItemViewType(int position) {
        AuthItemBean currAuthItemBean = mList.get(position);
        if (currAuthItemBean.isSexAuthType()) {
            // The -1 must match the check in onCreateViewHolder; any other type falls through to
            // the plain Vh layout.
            return -1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Vh) {
            ((Vh) holder).setData(mList.get(position));
        }
        if (holder instanceof SexAuthVh) {
            ((SexAuthVh) holder).setData(mList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new SexAuthVh(mInflater.inflate(R.layout.item_user_author_real_role, parent, false));
        }
        Vh viewHolder = new Vh(mInflater.inflate(R.layout.item_user_author, parent, false));
        return viewHolder;
    }

    public class SexAuthVh extends RecyclerView.ViewHolder {

        private TextView tvUnderReview;
        private ImageView ivRealPerson;
        private TextView tvGoCertify;
        private AuthItemBean currAuthItemBean;


        public SexAuthVh(@NonNull View itemView) {
            super(itemView);
            tvGoCertify = itemView.findViewById(R.id.tv_go_certify);
            tvUnderReview = itemView.findViewById(R.id.tv_wait);
            ivRealPerson = itemView.findViewById(R.id.iv_real_person);
            // The listeners receive the holder and its itemView, not a bean; they reach the
            // current item through getCurrAuthItemBean.
            ivRealPerson.setOnClickListener(new SexAuthClickListener(this, itemView));
            tvGoCertify.setOnClickListener(new SexAuthButtonClickListener(this, itemView));
        }

        /**
         * Returns the bean from the latest setData call, or null if the holder has not been bound
         * yet.
         */
        public static AuthItemBean getCurrAuthItemBean(SexAuthVh vh) {
            return vh.currAuthItemBean;
        }

        public void setData(AuthItemBean bean) {
            this.currAuthItemBean = bean;
            // The checks run in a fixed order: isSexAuthing, isSexAuth, isSexAuthReject, then the
            // fallback. A bean that is both authing and authed therefore shows the waiting text.
            // Each branch leaves exactly one of the three views visible.
            if (bean.isSexAuthing()) {
                tvGoCertify.setVisibility(View.GONE);
                tvUnderReview.setVisibility(View.VISIBLE);
                ivRealPerson.setVisibility(View.GONE);
            } else if (bean.isSexAuth()) {
                tvGoCertify.setVisibility(View.GONE);
                tvUnderReview.setVisibility(View.GONE);
                ivRealPerson.setVisibility(View.VISIBLE);
            } else if (bean.isSexAuthReject()) {
                tvGoCertify.setVisibility(View.VISIBLE);
                // A rejected item shows the button as plain orange text with no background,
                // reading the rejected string.
                tvGoCertify.setBackground(null);
                tvGoCertify.setText(WordUtil.getString(R.string.rejected));
                tvGoCertify.setTextColor(mContext.getColor(R.color.color_ff9f59));
                ivRealPerson.setVisibility(View.GONE);
                tvUnderReview.setVisibility(View.GONE);
            } else {
                // Fallback when none of the three flags holds: white go_to_certify text, with only
                // the button visible.
                tvGoCertify.setText(WordUtil.getString(R.string.go_to_certify));
                tvGoCertify.setTextColor(mContext.getColor(R.color.color_ffffff));
                tvGoCertify.setVisibility(View.VISIBLE);
                tvUnderReview.setVisibility(View.GONE);
                ivRealPerson.setVisibility(View.GONE);
            }
        }
    }

    public class Vh extends RecyclerView.ViewHolder {

        private ImageView ivLogo;
        private TextView tvName;
        private TextView tvGoCertify;
        private ImageView ivCertified;
        private AuthItemBean currAuthItemBean;


        public Vh(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGoCertify = itemView.findViewById(R.id.tv_go_certify);
            ivCertified = itemView.findViewById(R.id.iv_certified);
            tvGoCertify.setOnClickListener(new UserAuthButtonClickListener(this, itemView));
            ivCertified.setOnClickListener(new UserAuthClickListener(this, itemView));
        }

        public static AuthItemBean getCurrAuthItemBean(Vh vh) {
            return vh.currAuthItemBean;
        }

        public void setData(AuthItemBean bean) {
            this.currAuthItemBean = bean;
            ivLogo.setImageResource(bean.getLogoRes());
            tvName.setText(bean.getName());
            // isAuthed toggles the two views as a pair, so exactly one of the certify button and
            // the certified mark shows.
            tvGoCertify.setVisibility(bean.isAuthed() ? View.GONE : View.VISIBLE);
            ivCertified.setVisibility(bean.isAuthed() ? View.VISIBLE : View.GONE);
        }
    }
}
