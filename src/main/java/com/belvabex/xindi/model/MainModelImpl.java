/*
 * Copies the given radio buttons into the public rbs list. Then, for each button in order, it
 * passes the button to the presenter's click and long-click handlers during construction.
 */
package com.belvabex.xindi.model;

import android.widget.RadioButton;

import com.belvabex.xindi.contract.MainContract;
import com.belvabex.xindi.presenter.MainPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MainModelImpl implements MainContract.Model {
    MainPresenterImpl mainPresenter;
    public List<RadioButton> rbs = new ArrayList<RadioButton>();

    public MainModelImpl(MainPresenterImpl mainPresenter, RadioButton... r) {
        this.mainPresenter = mainPresenter;

        addAllRadioButtons(r);

        // This loop runs after addAllRadioButtons because it walks rbs. Buttons appended to rbs
        // later are never passed to the presenter.
        for (int i = 0; i < rbs.size(); i++) {
            mainPresenter.onRadioButtonClicked(rbs.get(i));
            mainPresenter.onRadioButtonLongClicked(rbs.get(i));
        }
    }

    @Override
    public void addAllRadioButtons(RadioButton... r) {
        for (RadioButton radioButton : r) {
            rbs.add(radioButton);
        }
    }
}
