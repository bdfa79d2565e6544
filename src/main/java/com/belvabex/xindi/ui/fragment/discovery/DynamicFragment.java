/*
 * Shows one of three child lists (hot, nearby, attention) in a single FrameLayout container and
 * switches between them from three tab labels. selectFragment is the one path for switching: it
 * resets all labels, highlights the chosen one, records it in currentItem, creates that child on
 * first use and passes it to showFragment. setSearch reads currentItem to send a query only to the
 * visible child. A fourth button opens an UploadPopWindow over the page.
 */
package com.belvabex.xindi.ui.fragment.discovery;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseFragment;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.AttentionFragment;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.HotFragment;
import com.belvabex.xindi.ui.fragment.discovery.dynamic.NearByFragment;
import com.belvabex.xindi.util.UploadPopWindow;

/**
 * 发现之停车场--实时动态
 */
public class DynamicFragment extends BaseFragment {

    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.framelayout_dynamic)
    FrameLayout framelayoutDynamic;
    @BindView(R.id.fg_dynamic_pub_dynamic)
    TextView pubDynamic;

    /**
     * Tab identifiers used by currentItem and selectFragment; 0 is not among them, so it means no
     * tab has been chosen yet.
     */
    private static final int HOT = 1, NEARBY = 2, ATTENTION = 3;

    /**
     * Set only inside selectFragment; while it is still 0, setSearch matches no case and the query
     * is dropped.
     */
    private int currentItem = 0;

    @Override
    protected int getContentView() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected String setTitle() {
        return null;
    }

    @Override
    protected boolean isTitleExist() {
        return false;
    }

    /**
     * The three children are created on their first selection and then kept, so returning to a tab
     * passes the same instance to showFragment again.
     */
    private HotFragment hotFragment;
    private NearByFragment nearByFragment;
    private AttentionFragment attentionFragment;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Hot is the tab selected when the view is first built, which also makes hotFragment
        // non-null from this point on.
        selectFragment(HOT);
    }

    @OnClick({R.id.tv_attention, R.id.tv_hot, R.id.tv_nearby, R.id.fg_dynamic_pub_dynamic})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_attention:
                selectFragment(ATTENTION);
                break;
            case R.id.tv_hot:
                selectFragment(HOT);
                break;
            case R.id.tv_nearby:
                selectFragment(NEARBY);
                break;
            case R.id.fg_dynamic_pub_dynamic:
                // The popup gets the host activity and the literal 1, and is shown with BOTTOM
                // gravity and zero offsets, using pubDynamic as the parent view.
                UploadPopWindow uploadPop = new UploadPopWindow(getActivity(), 1);
                uploadPop.showAtLocation(pubDynamic, Gravity.BOTTOM, 0, 0);

                break;
            default:
                break;

        }

    }


    /**
     * 将搜索内容交给当前显示的Fragment
     * @param search
     */
    public void setSearch(String search){
        // Only the child matching currentItem receives the text; the other two keep whatever
        // filter they had.
        switch (currentItem) {
            case HOT:
                if(hotFragment!=null){
                    hotFragment.setSearch(search);
                }
                break;
            case NEARBY:
                if(nearByFragment!=null){
                    nearByFragment.setSearch(search);
                }                break;
            case ATTENTION:
                if(attentionFragment!=null){
                    attentionFragment.setSearch(search);
                }                break;
        }

    }

    /**
     * 重置头部状态
     */
    private void titleState() {
        // All three labels lose their background and turn dark gray here so that selectFragment
        // can then highlight exactly one of them.
        tvAttention.setBackground(null);
        tvNearby.setBackground(null);
        tvHot.setBackground(null);
        tvAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGray_Dark));
        tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGray_Dark));
        tvNearby.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGray_Dark));
    }

    /**
     * 选择Fragment
     *
     * @param i 要跳转到的Fragment
     */
    private void selectFragment(int i) {
        // The reset runs before the switch; without it the previously selected label would stay
        // highlighted next to the new one.
        titleState();
        switch (i) {
            case HOT:
                currentItem = HOT;
                tvHot.setBackground(getResources().getDrawable(R.drawable.shape_dynamic));
                tvHot.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTheme));
                // Lazy creation: the first Hot selection builds the child, and later selections
                // reuse it.
                if ( hotFragment == null) {
                    hotFragment=new HotFragment();
                }
                showFragment(R.id.framelayout_dynamic, hotFragment);//展示
                break;
            case NEARBY:
                currentItem = NEARBY;
                tvNearby.setBackground(getResources().getDrawable(R.drawable.shape_dynamic));
                tvNearby.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTheme));
                if ( nearByFragment == null) {
                    nearByFragment=new NearByFragment();
                }
                showFragment(R.id.framelayout_dynamic, nearByFragment);//展示
                break;
            case ATTENTION:
                currentItem = ATTENTION;

                tvAttention.setBackground(getResources().getDrawable(R.drawable.shape_dynamic));
                tvAttention.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTheme));

                if ( attentionFragment == null) {
                    attentionFragment=new AttentionFragment();
                }
                showFragment(R.id.framelayout_dynamic, attentionFragment);//展示
                break;
            // An unknown value leaves every label reset and unhighlighted, does not change
            // currentItem and does not change the container.
            default:
                break;
        }
    }

}
