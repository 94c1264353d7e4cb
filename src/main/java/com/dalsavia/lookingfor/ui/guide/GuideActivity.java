/*
 * Shows a four-page, full-screen welcome pager and, when the user taps the enter control on the
 * last page, records that the guide was seen and opens the login or main screen. The pages are
 * inflated once, their images loaded with Glide, and the list handed to GuidePagerAdapter in
 * display order. Which screen opens depends only on whether a saved "token" string is present.
 */
package com.dalsavia.lookingfor.ui.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.base.MBaseActivity;
import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.ui.MainActivity;
import com.dalsavia.lookingfor.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The window flags are set from getLayoutId, so they are applied whenever the base activity asks
 * for the layout id.
 */
public class GuideActivity extends MBaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    /**
     * Holds the inflated pages in display order; the adapter reads this same list, so page index
     * equals list index.
     */
    private List<View> pageViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Window features must be requested before any content view is set, or Android throws, so
        // this has to run before the layout id is used.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        View v1 = View.inflate(this, R.layout.guide_v1, null);
        View v2 = View.inflate(this, R.layout.guide_v2, null);
        View v3 = View.inflate(this, R.layout.guide_v3, null);
        View v4 = View.inflate(this, R.layout.guide_v4, null);
        ImageView iv1 = v1.findViewById(R.id.iv_guide_v1);
        // Each page's image is loaded as a bitmap through Glide, tied to this activity's
        // lifecycle, rather than set directly from the resource.
        Glide.with(this).asBitmap().load(R.mipmap.guide_v1).into(iv1);
        ImageView iv2 = v2.findViewById(R.id.iv_guide_v2);
        Glide.with(this).asBitmap().load(R.mipmap.guide_v2).into(iv2);
        ImageView iv3 = v3.findViewById(R.id.iv_guide_v3);
        Glide.with(this).asBitmap().load(R.mipmap.guide_v3).into(iv3);
        ImageView iv4 = v4.findViewById(R.id.iv_guide_v4);
        Glide.with(this).asBitmap().load(R.mipmap.guide_v4).into(iv4);

        pageViews.add(v1);
        pageViews.add(v2);
        pageViews.add(v3);
        pageViews.add(v4);
        GuidePagerAdapter adapter = new GuidePagerAdapter(pageViews, this);
        vpGuide.setAdapter(adapter);
        // Only the fourth page's layout is looked up for the enter control, so the guide can be
        // left only from the last page.
        v4.findViewById(R.id.ll_enter_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing false under "isShowGuide" is written before navigating, so the flag is
                // saved whichever target is chosen.
                SpUtils.put(GuideActivity.this, "isShowGuide", false);
                String token = (String) SpUtils.get(GuideActivity.this, "token", "");
                // A missing or empty token means no saved login: for example token "" goes to
                // LoginActivity, while any non-empty token goes to MainActivity.
                if (token == null || token.equals("")) {
                    GuideActivity.this.finish();
                    GuideActivity.this.startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                } else {
                    GuideActivity.this.finish();
                    GuideActivity.this.startActivity(new Intent(GuideActivity.this, MainActivity.class));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
