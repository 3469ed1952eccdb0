/*
 * Inflates the fragment_onlyimage layout as a fragment's whole view, with no state or logic of its
 * own.
 */
package com.veldatia.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldatia.R;

public class OnlyImageFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false lets the fragment manager attach the view itself, so container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.fragment_onlyimage,container,false);
    }
}
