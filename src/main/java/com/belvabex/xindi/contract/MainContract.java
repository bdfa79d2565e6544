package com.belvabex.xindi.contract;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

/**
 * The main screen's bottom navigation: the model collects the tab buttons, the presenter wires them
 * and shows the tab fragments.
 */
public interface MainContract {

    interface Model {
        void addAllRadioButtons(RadioButton... radioButtons);
    }

    interface Presenter {
        void onRadioButtonLongClicked(RadioButton radioButton);

        void onRadioButtonClicked(RadioButton radioButton);

        void radioButtonPerformClicked(RadioButton radioButton);

        Fragment getFragment(Fragment fragment);
    }
}
