/*
 * Drives the main screen's bottom navigation. A radio button click is mapped by view id to one of
 * five fragments, each created lazily on first use and then reused, and shown through
 * MainActivity.showFragment into main_fl. The constructor at once shows a default discovery
 * fragment and clicks the passed button. Long clicks are routed to the same handler by
 * performClick, so they only react after onRadioButtonClicked has been called for that button.
 */
package com.belvabex.xindi.presenter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import com.belvabex.xindi.R;
import com.belvabex.xindi.contract.MainContract;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.fragment.main.AddressBookFragment;
import com.belvabex.xindi.ui.fragment.main.MarkDiscoveryFragment;
import com.belvabex.xindi.ui.fragment.main.MessageFragment;
import com.belvabex.xindi.ui.fragment.main.MineFragment;
import com.belvabex.xindi.ui.fragment.main.TripFragment;

//对导航边栏的逻辑处理

public class MainPresenterImpl implements MainContract.Presenter {

    //要用到的五个主页显示的fragment对象
    private TripFragment tripFragment;
    /**
     * Like tripFragment, each of these stays null until its tab is first clicked, and the same
     * instance is shown on later clicks.
     */
    private MineFragment mineFragment;
    private MessageFragment messageFragment;
    private MarkDiscoveryFragment markDiscoveryFragment;
    private AddressBookFragment addressFragment;
    MainActivity mainActivity;
    RadioButton radioButton;

    /**
     * Takes the button for the default tab, which is stored and clicked right away.
     */
    public MainPresenterImpl(MainActivity mainActivity,RadioButton radioButton){
        this.mainActivity = mainActivity;
        this.radioButton = radioButton;
        radioButtonPerformClicked(radioButton);
    }

    //长按导航
    @Override
    public void onRadioButtonLongClicked(final RadioButton radioButton) {
        radioButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Reuses the click path, so a long press shows the same fragment. Returning true
                // consumes the event, so no other long-click handling runs.
                radioButton.performClick();
                return true;
            }
        });
    }

    //点击导航
    @Override
    public void onRadioButtonClicked(final RadioButton radioButton) {
        radioButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Ids other than the five tab buttons match no case and show nothing.
                switch (view.getId()) {
                    case R.id.rb_trip:
                        if (tripFragment != null) {
                            mainActivity.showFragment(R.id.main_fl, getFragment(tripFragment));
                        } else {
                            tripFragment =new TripFragment();
                            mainActivity.showFragment(R.id.main_fl, getFragment(tripFragment));
                        }
                        break;
                    case R.id.rb_mine:
                        if (mineFragment != null) {
                            mainActivity.showFragment(R.id.main_fl, getFragment(mineFragment));
                        } else {
                            mineFragment = new MineFragment();
                            mainActivity.showFragment(R.id.main_fl, getFragment(mineFragment));
                        }
                        break;
                    case R.id.rb_message:
                        if (messageFragment != null) {
                            mainActivity.showFragment(R.id.main_fl, getFragment(messageFragment));
                        } else {
                            messageFragment = new MessageFragment();
                            mainActivity.showFragment(R.id.main_fl, getFragment(messageFragment));
                        }
                        break;
                    case R.id.rb_discovery:
                        if (markDiscoveryFragment != null) {
                            mainActivity.showFragment(R.id.main_fl, getFragment(markDiscoveryFragment));
                        } else {
                            markDiscoveryFragment = new MarkDiscoveryFragment();
                            mainActivity.showFragment(R.id.main_fl, getFragment(markDiscoveryFragment));
                        }
                        break;
                    case R.id.rb_addressBook:
                        if (addressFragment != null) {
                            mainActivity.showFragment(R.id.main_fl, getFragment(addressFragment));
                        } else {
                            addressFragment = new AddressBookFragment();
                            mainActivity.showFragment(R.id.main_fl, getFragment(addressFragment));
                        }
                        break;
                }
            }
        });
    }

    //进入程序的默认加载item
    @Override
    public void radioButtonPerformClicked(RadioButton radioButton) {
        // This discovery fragment is a fresh instance that isn't saved in markDiscoveryFragment,
        // so the first discovery tab click creates another one.
        mainActivity.showFragment(R.id.main_fl, getFragment(new MarkDiscoveryFragment()));
        // Fires the button's click listener only if one was set beforehand; it also checks the
        // radio button.
        radioButton.performClick();
    }

    /**
     * Returns its argument unchanged, so callers get exactly the instance they pass.
     */
    @Override
    public Fragment getFragment(Fragment fragment) {
        return fragment;
    }

}
