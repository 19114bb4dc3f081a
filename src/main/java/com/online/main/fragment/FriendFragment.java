/*
 * Plain androidx fragment that only inflates the fragment_friend layout; it has no visibility
 * callbacks, state or data loading.
 */
package com.online.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.online.main.R;

/**
 * 好友
 */

public class FriendFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is returned unattached; the fragment manager places it in the container.
        return inflater.inflate(R.layout.fragment_friend, container, false);
    }
}
