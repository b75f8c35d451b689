/*
 * Shows the providers for one requirement category as four swipeable pages under a row of tabs,
 * with an explanation popup opened from the title bar. initViews reads the launch extras first,
 * then builds the title bar. It builds the pages at once from a CompanyLevel cached in the
 * session, or otherwise requests one from the API and builds them when it arrives. The explanation
 * button wobbles in a loop until its first tap. Each tap toggles a full-screen popup that is
 * created once, reused, and slides its content box in and out. onDestroy dismisses the popup and
 * cancels the looping animator.
 */
package com.quanero.duiduigo.ui.activity;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvonia.api.utils.DensityUtil;

import com.quanero.duiduigo.R;
import com.quanero.duiduigo.model.CompanyLevel;
import com.quanero.duiduigo.model.CompanyLevelItem;
import com.quanero.duiduigo.model.RequirementCate;
import com.quanero.duiduigo.network.core.ApiClient;
import com.quanero.duiduigo.ui.adapter.ProviderFragmentAdapter;
import com.quanero.duiduigo.ui.fragment.FifthStarFragment;
import com.quanero.duiduigo.ui.fragment.ForthStarFragment;
import com.quanero.duiduigo.ui.fragment.FreeServiceFragment;
import com.quanero.duiduigo.ui.fragment.HotEnterpriseFragment;
import com.quanero.duiduigo.views.CustomIndicator;
import com.quanero.duiduigo.views.ScaleTransitionPagerTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import rx.Subscriber;

public class ProviderListActivity extends BaseActivity{

    /**
     * Carried as the "source" intent extra and read back by handleIntent; enums are already
     * Serializable, so the value survives the Intent round trip.
     */
    public enum SourceType implements Serializable{
        TYPE_CATE, TYPE_LEVEL
    }

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.pagerIndicator)
    MagicIndicator pagerIndicator;
    @BindView(R.id.contentVp)
    ViewPager contentVp;

    /**
     * Level list whose titles become the tab labels; it is non-null once taken from the session or
     * from a successful request, and getCompanyLevel sends no request while it is set.
     */
    private CompanyLevel comLevel;
    private RequirementCate category;
    private SourceType mSourceType;
    private CompanyLevelItem sourceLevel;
    /**
     * Created together with noteDialog and noteContentLl on the first showNote call and reused
     * afterwards; showNoteOutAnim hides it and showNote shows it again.
     */
    private View notebgView;
    private PopupWindow noteDialog;
    private View noteContentLl;
    /**
     * The endlessly repeating wobble on nextTV, kept so a tap can end it and onDestroy can cancel
     * it.
     */
    private Animator mAnimator;
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_provider_list;
    }

    /**
     * Puts the three values under the keys "cate", "source" and "level", which handleIntent reads
     * back, so both places must keep the same keys.
     */
    public static void startProviderListActivity(Context context, RequirementCate category, SourceType type, CompanyLevelItem level) {
        Intent intent = new Intent(context, ProviderListActivity.class);
        intent.putExtra("cate",category);
        intent.putExtra("source", type);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    /**
     * A missing extra leaves its field null; this must run before initTitleBar and
     * initCompanyLevel, which both read category.
     */
    private void handleIntent(){
        category = (RequirementCate) getIntent().getSerializableExtra("cate");
        mSourceType = (SourceType) getIntent().getSerializableExtra("source");
        sourceLevel = (CompanyLevelItem) getIntent().getSerializableExtra("level");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        handleIntent();
        initTitleBar();

        // A level list cached by an earlier fetch lets the pages appear without waiting for the
        // network, and also makes getCompanyLevel skip its request.
        comLevel = mSession.getCompanyLevel();
        if(comLevel != null) {
            initCompanyLevel(comLevel);
        }

        doOfFloatAnim();

        getDataFromServer();
    }

    /**
     * Builds the pages and the tabs. The four fragments are always created in the same order, and
     * each gets the category id. Tab labels come from the level list in list order, and tab i
     * switches to page i, so the order of the level list lines up with the fragment order.
     */
    private void initCompanyLevel(CompanyLevel comLevel){

        HotEnterpriseFragment f1 = HotEnterpriseFragment.newInstance(category.getId());
        FifthStarFragment f2 = FifthStarFragment.newInstance(category.getId());
        ForthStarFragment f3 = ForthStarFragment.newInstance(category.getId());
        FreeServiceFragment f4 = FreeServiceFragment.newInstance(category.getId());
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        fragments.add(f4);

        ProviderFragmentAdapter adapter = new ProviderFragmentAdapter(getSupportFragmentManager(), fragments);
        contentVp.setAdapter(adapter);

        final List<String> tabList = new ArrayList<>();
        // Each entry is cast to CompanyLevelItem for its title; for example, a list holding two
        // items yields two tabs with those two titles.
        for(int i=0; i<comLevel.getLevel_list().size(); i++) {
            tabList.add(((CompanyLevelItem) comLevel.getLevel_list().get(i)).getTitle());
        }

        pagerIndicator.setBackgroundColor(Color.parseColor("#ffffff"));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabList.get(index).toString());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#010101"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                // Taps select a page by the same index the tab was built for; the tab's own
                // selected state follows through the ViewPagerHelper binding made at the end of
                // this method.
                simplePagerTitleView.setOnClickListener(view -> contentVp.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A 30dp by 3dp rounded bar drawn 5dp up from the tab bottom, using mode 2 of
                // CustomIndicator.
                CustomIndicator customIndicator = new CustomIndicator(context);
                customIndicator.setMode(2);
                customIndicator.setLineWidth(UIUtil.dip2px(context, 30));
                customIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                customIndicator.setYOffset(UIUtil.dip2px(context, 5));
                customIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                return customIndicator;
            }
        });

        pagerIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // ColorDrawable with no color set draws nothing, so this divider only adds 50 raw pixels
        // (not dp) of empty space between neighbouring titles.
        titleContainer.setDividerDrawable(new ColorDrawable(){
            @Override
            public int getIntrinsicWidth() {
                return 50;
            }
        });

        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Ties page scrolling to the indicator so swipes move the tab highlight as well as taps.
        ViewPagerHelper.bind(pagerIndicator, contentVp);
    }

    private void initTitleBar(){
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText(category == null ? "服务商列表" : category.getName());

        nextTV.setVisibility(View.VISIBLE);
        // Turns nextTV into the explanation button, with the note icon drawn above the small label
        // text.
        nextTV.setText("说明");
        nextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        nextTV.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_note), null, null);
        nextTV.setCompoundDrawablePadding(DensityUtil.dip2px(this, 2));
        nextTV.setTextColor(getResources().getColor(R.color.color_app_title));
    }

    private void getDataFromServer(){

        getCompanyLevel();
    }

    private void getCompanyLevel(){

        if(comLevel == null) {
            // Runs only when nothing was cached. No error or completion handling is done, so a
            // failed request leaves the pager without pages and the indicator without tabs.
            ApiClient.getApi()
                    .companyLevel()
                    .map(ApiClient::map)
                    .subscribe(new Subscriber<CompanyLevel>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(CompanyLevel level) {

                            if (level == null) return;

                            comLevel = level;

                            // Caching the result lets later openings of this screen build their
                            // pages straight from the session in initViews.
                            mSession.setCompanyLevel(level);

                            initCompanyLevel(level);
                        }
                    });
        }
    }

    /**
     * Only nextTV and publisDemandBtn are bound to this handler. The backIV case is therefore
     * unreachable through the binding.
     */
    @OnClick({R.id.nextTV, R.id.publisDemandBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.nextTV:
                // Toggles the popup: slide it out if it is showing, otherwise show it, which
                // creates it on the first tap.
                if(noteDialog != null) {
                    if(!noteDialog.isShowing()) {
                        showNote();
                    } else {
                        showNoteOutAnim();
                    }
                } else {
                    showNote();
                }
                // end() jumps the wobble to its final frame (scale 1, rotation 0). doOfFloatAnim
                // is only called from initViews, so the wobble does not start again.
                if(mAnimator != null && mAnimator.isRunning()) {
                    mAnimator.end();
                }
                break;
            case R.id.publisDemandBtn:
                // Passes the category id to MadeActivity under the key "id".
                startActivity(new Intent(this, MadeActivity.class).putExtra("id", category.getId()));
                break;
        }
    }

    /**
     * On first use, inflates the note layout into a popup sized to the whole screen with a
     * transparent background, and fills in the category digest when there is one. Later calls
     * reuse the popup and only show it and replay the slide-in.
     */
    private void showNote(){

        if(noteDialog == null) {
            View noteView = LayoutInflater.from(this).inflate(R.layout.include_note, null);
            int screenWidth = DensityUtil.getScreenPixel(this)[0];
            int screenHeight = DensityUtil.getScreenPixel(this)[1];

            noteDialog = new PopupWindow(this);
            noteDialog.setWidth(screenWidth);
            noteDialog.setHeight(screenHeight);
            noteDialog.setContentView(noteView);
            noteDialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));

            noteContentLl = noteView.findViewById(R.id.noteContentLl);
            TextView noteDescTV = (TextView) noteView.findViewById(R.id.descTv);
            if(category != null) {
                noteDescTV.setText(category.getDigest());
            }

            ViewGroup.LayoutParams layoutParams = noteContentLl.getLayoutParams();
            // The content box takes 60.2% of the screen width and 28% of its height; on a
            // 1080x1920 screen that is 650 by 537 pixels after truncation.
            layoutParams.width = (int)(screenWidth * 0.602f);
            layoutParams.height = (int)(screenHeight * 0.28f);

            notebgView = noteView.findViewById(R.id.notebgView);
            // Tapping the area around the content box closes the popup with the slide-out, the
            // same as a second tap on nextTV.
            notebgView.setOnClickListener(view -> showNoteOutAnim());
        }

        // Needed on every show because showNoteOutAnim sets this view to GONE when it closes the
        // popup.
        notebgView.setVisibility(View.VISIBLE);

        // From API 24, the height is reset to the space below nextTV, for example 1920 minus a
        // bottom edge of 200 gives 1720. The -2dp y offset makes the popup overlap the button by
        // 2dp on every API level.
        if(Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            nextTV.getGlobalVisibleRect(visibleFrame);
            int height = nextTV.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            noteDialog.setHeight(height);
            noteDialog.showAsDropDown(nextTV, 0, -DensityUtil.dip2px(this, 2));
        } else {
            noteDialog.showAsDropDown(nextTV, 0, -DensityUtil.dip2px(this, 2));
        }

        showNoteInAnim();
    }

    /**
     * The popup is dismissed only when slide_top_out finishes, so the content stays visible while
     * it animates. It needs noteContentLl and noteDialog, which exist only after showNote has run
     * once.
     */
    private void showNoteOutAnim(){
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        noteContentLl.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noteDialog.dismiss();
                notebgView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replays slide_top_in on the content box each time the popup is shown; the listener does
     * nothing.
     */
    private void showNoteInAnim(){
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        noteContentLl.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the popup window from staying attached after the activity is gone.
        if(noteDialog != null) {
            noteDialog.dismiss();
        }

        // The animator repeats without end and keeps updating nextTV, so it is cancelled instead
        // of left running.
        if(mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    /**
     * Builds a 1000ms cycle with keyframes every tenth. Both scale axes share the same frames: the
     * button shrinks to 0.9 over 0.1 to 0.2, grows to 1.1 from 0.3 to 0.9, then returns to 1.
     * Rotation sits at -3 degrees at 0.1 and 0.2, then swings between +3 and -3 at each following
     * tenth, and ends at 0. The cycle repeats until end() or cancel().
     */
    private void doOfFloatAnim(){

        PropertyValuesHolder pvhScaleX =
                PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(.1f, 0.9f),
                        Keyframe.ofFloat(.2f, 0.9f),
                        Keyframe.ofFloat(.3f, 1.1f),
                        Keyframe.ofFloat(.4f, 1.1f),
                        Keyframe.ofFloat(.5f, 1.1f),
                        Keyframe.ofFloat(.6f, 1.1f),
                        Keyframe.ofFloat(.7f, 1.1f),
                        Keyframe.ofFloat(.8f, 1.1f),
                        Keyframe.ofFloat(.9f, 1.1f),
                        Keyframe.ofFloat(1f, 1f)
                );
        PropertyValuesHolder pvhScaleY =
                PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(.1f, 0.9f),
                        Keyframe.ofFloat(.2f, 0.9f),
                        Keyframe.ofFloat(.3f, 1.1f),
                        Keyframe.ofFloat(.4f, 1.1f),
                        Keyframe.ofFloat(.5f, 1.1f),
                        Keyframe.ofFloat(.6f, 1.1f),
                        Keyframe.ofFloat(.7f, 1.1f),
                        Keyframe.ofFloat(.8f, 1.1f),
                        Keyframe.ofFloat(.9f, 1.1f),
                        Keyframe.ofFloat(1f, 1f)
                );

        PropertyValuesHolder pvhRotate =
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, -3f),
                        Keyframe.ofFloat(.2f, -3f),
                        Keyframe.ofFloat(.3f, 3f),
                        Keyframe.ofFloat(.4f, -3f),
                        Keyframe.ofFloat(.5f, 3f),
                        Keyframe.ofFloat(.6f, -3f),
                        Keyframe.ofFloat(.7f, 3f),
                        Keyframe.ofFloat(.8f, -3f),
                        Keyframe.ofFloat(.9f, 3f),
                        Keyframe.ofFloat(1f, 0f)
                );

        mAnimator = ObjectAnimator.ofPropertyValuesHolder(nextTV, pvhScaleX, pvhScaleY, pvhRotate);
        mAnimator.setDuration(1000);
        ((ObjectAnimator)mAnimator).setRepeatCount(ObjectAnimator.INFINITE);
        mAnimator.start();
    }
}
