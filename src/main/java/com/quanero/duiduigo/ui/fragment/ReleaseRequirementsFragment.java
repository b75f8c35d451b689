/*
 * Shows the requirement-posting layout with its title set in code, and receives clicks on the back
 * area through onClick, wired by the generated binding class.
 */
package com.quanero.duiduigo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanero.duiduigo.R;

/**
 * 发布需求
 */
public class ReleaseRequirementsFragment extends BaseFragment {

    @BindView(R.id.titleTV) TextView titleTV;

    @Override public int getLayoutId() {
        return R.layout.activity_release_requirements;
    }

    @Override public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // Runs after binding, so titleTV is already set when the text is applied.
        titleTV.setText("发布需求");
    }

    /**
     * This id list must match the ids that ReleaseRequirementsFragment_ViewBinding wires to
     * onClick.
     */
    @OnClick({
            R.id.backRL,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backRL:
                break;
        }
    }
}
