/*
 * Input panel page that shows the gifts of a GiftListBean in a 4-column grid. A tap on a gift
 * opens a confirm dialog through DialogUtil. The dialog's callback passes its text and the gift's
 * id to the OnSendGiftDialogClickListener that the constructor received. The bean and listener
 * come only from the two-argument constructor; onCreateView reads the bean's coin name when a gift
 * is tapped.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftListBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;
import com.tencent.qcloud.tuikit.tuichat.util.DialogUtil;

public class GiftFragment extends BaseInputFragment {

    private RecyclerView recyclerView;
    private ChatGiftAdapter chatGiftAdapter;
    private GiftListBean.GiftBean sendGiftMessageBean;
    private GiftListBean mSendGiftMessageBean;

    public GiftFragment() {}

    /**
     * Stores the data and the send callback used later by onCreateView and the dialog.
     */
    public GiftFragment(GiftListBean mSendGiftMessageBean , OnSendGiftDialogClickListener mOSendClickListener) {
        this.mOSendClickListener = mOSendClickListener;
        this.mSendGiftMessageBean = mSendGiftMessageBean;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_gift_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        chatGiftAdapter = new ChatGiftAdapter(getContext());
        recyclerView.setAdapter(chatGiftAdapter);
        chatGiftAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChatGiftAdapter sets this tag on the clicked row just before calling this
                // listener.
                sendGiftMessageBean = (GiftListBean.GiftBean) v.getTag();
                DialogUtil.showSendGiftDialog(getActivity(),
                        sendGiftMessageBean,mSendGiftMessageBean.getCoin_name(), new DialogUtil.SendGiftDialogCallback() {
                            @Override
                            public void onSendGiftClick(String text) {
                                // The gift id is turned into a String before it is handed on with
                                // the dialog text.
                                mOSendClickListener.onSendGiftClick(text,String.valueOf(sendGiftMessageBean.getId()));
                            }
                        });
            }
        });
        // The adapter is given the bean only after its listener is set, once the views exist.
        chatGiftAdapter.setList(mSendGiftMessageBean);

        return view;
    }

    /**
     * Public and assigned before use; onDestroy sets it to null.
     */
    public OnSendGiftDialogClickListener mOSendClickListener;
    public interface OnSendGiftDialogClickListener {
        void onSendGiftClick(String msg ,String gid);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener along with the fragment, so it is not held past the fragment's lifetime.
        mOSendClickListener = null;
    }

}
