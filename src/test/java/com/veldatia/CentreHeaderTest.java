package com.veldatia;

import android.view.View;
import android.widget.TextView;

import com.veldatia.ui.fragment.PostalPersonFragment;

import org.junit.Test;

/** 我的中心's header: the user's name and department beside the points. */
public class CentreHeaderTest extends VeldatiaTestBase {

    @Test
    public void headerDrawsTheNameAndDepartment() {
        login();
        PostalPersonFragment fragment = new PostalPersonFragment();
        host(fragment);
        View root = fragment.getView();
        TextView name = root.findViewById(R.id.mTvName);
        TextView department = root.findViewById(R.id.mTvParty);
        waitFor(() -> "张明".contentEquals(name.getText()) && "县委组织部".contentEquals(department.getText()));
        waitFor(() -> name.getWidth() > 0 && department.getWidth() > 0);
    }
}
