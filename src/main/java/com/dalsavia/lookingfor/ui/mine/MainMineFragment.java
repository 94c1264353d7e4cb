/*
 * Shows the signed-in user's profile tab and links it to the other account screens. initData
 * fetches the user's profile through ApiClient and, on a valid reply, fills the name, phone and a
 * circular avatar and keeps the profile in userInfo. The profile row opens the editor for a
 * result; when the editor returns, the name and avatar are refreshed from its result. The other
 * rows open their screens directly. Logout asks for confirmation, then clears the stored token,
 * closes the host activity and opens the login screen.
 */
package com.dalsavia.lookingfor.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dalsavia.lookingfor.R;
import com.dalsavia.lookingfor.api.ApiClient;
import com.dalsavia.lookingfor.api.ProgressSubscriber;
import com.dalsavia.lookingfor.api.ResultCallback;
import com.dalsavia.lookingfor.base.BaseFragment;
import com.dalsavia.lookingfor.bean.HttpResult;
import com.dalsavia.lookingfor.bean.UserInfoBean;
import com.dalsavia.lookingfor.ui.LoginActivity;
import com.dalsavia.lookingfor.ui.mine.activity.AboutUsActivity;
import com.dalsavia.lookingfor.ui.mine.activity.GuardianInformationActivity;
import com.dalsavia.lookingfor.ui.mine.activity.HelpFeedbackActivity;
import com.dalsavia.lookingfor.ui.mine.activity.JoinUsActivity;
import com.dalsavia.lookingfor.ui.mine.activity.PersonalInformationActivity;
import com.dalsavia.lookingfor.ui.mine.activity.SetUpActivity;
import com.dalsavia.lookingfor.utils.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainMineFragment extends BaseFragment {

    @BindView(R.id.head_mine)
    CircleImageView headMine;
    @BindView(R.id.name_mine)
    TextView nameMine;
    @BindView(R.id.phone_mine)
    TextView phoneMine;
    /**
     * bgImg and avatar start empty. They are replaced by the loaded profile or by what the editor
     * returns, and are passed back to the editor, so a second edit starts from the latest images.
     */
    private String bgImg = "";
    private String avatar = "";
    /**
     * Stays null until a load succeeds; onViewClicked relies on this to ignore the profile row
     * before then.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        // The profile is requested again on every initData call; nothing here caches it between
        // calls.
        loadUserInfo();
    }


    private void loadUserInfo() {
        // Only onSuccess acts. A failed request leaves the fields and views as they were.
        ResultCallback<HttpResult<UserInfoBean>> resultCallback = new ResultCallback<HttpResult<UserInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> userInfoBean) {

                // Both checks must pass. For example, a 200 reply whose data has a null phone
                // changes nothing, so userInfo stays null and the profile row stays inert.
                if (userInfoBean.getCode() == 200 && userInfoBean.getData().getPhone() != null) {
                    userInfo = userInfoBean.getData();
                    bgImg = userInfo.getBgImg();
                    avatar = userInfo.getAvatar();

                    nameMine.setText(userInfo.getNickname());
                    phoneMine.setText(userInfo.getPhone());
                    // The avatar is centre-cropped and skips Glide's disk cache. A failed load
                    // shows not_login_img instead.
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.not_login_img)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    // Overriding setResource wraps the decoded bitmap in a RoundedBitmapDrawable
                    // set to circular. The view then gets a round image instead of the square
                    // bitmap BitmapImageViewTarget would set.
                    Glide.with(getContext()).asBitmap().load(userInfo.getAvatar()).apply(requestOptions).into(new BitmapImageViewTarget(headMine) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            headMine.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                }
            }

            @Override
            public void onError(String e) {

            }
        };
        // The request goes through the shared ApiClient instance, and its reply is delivered to
        // resultCallback via the ProgressSubscriber.
        ApiClient.getInstance(getContext()).getUserInfo(new ProgressSubscriber<>(resultCallback, getContext(), false));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when the profile row starts the editor, and only result
        // code 101 counts as an edited profile. Only the name and images are refreshed here; the
        // phone text and userInfo keep their loaded values.
        if (requestCode == 100) {
            if (resultCode == 101) {
                String name = data.getStringExtra("name");
                avatar = data.getStringExtra("avatar");
                bgImg = data.getStringExtra("bgImg");
                nameMine.setText(name);
                // These are the same options as the initial load, plus a placeholder shown while
                // the new avatar downloads.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.not_login_img)
                        .error(R.mipmap.not_login_img)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Glide.with(this) ties this request to the fragment's lifecycle rather than to
                // the context used in loadUserInfo.
                Glide.with(this).asBitmap().load(avatar).apply(requestOptions).into(new BitmapImageViewTarget(headMine) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        headMine.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        }
    }

    /**
     * One ButterKnife-bound handler serves all seven rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.person_mine, R.id.join_us_mine, R.id.about_us_mine, R.id.set_mine, R.id.help_feedback_mine, R.id.guardian_information_mien, R.id.logout_mine})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.person_mine:
                // Until the profile has loaded there is nothing to edit.
                if (userInfo == null) {
                    break;
                }
                // The editor receives the current nickname, phone, sex and the latest avatar and
                // background. Starting it for result with code 100 lets onActivityResult pick up
                // its changes.
                intent = new Intent(getContext(), PersonalInformationActivity.class);
                intent.putExtra("name", userInfo.getNickname());
                intent.putExtra("phone", userInfo.getPhone());
                intent.putExtra("sex", userInfo.getSex());
                intent.putExtra("avatar", avatar);
                intent.putExtra("bgImg", bgImg);
                startActivityForResult(intent, 100);
                break;
            case R.id.join_us_mine:
                intent = new Intent(getContext(), JoinUsActivity.class);
                startActivity(intent);
                break;
            case R.id.about_us_mine:
                intent = new Intent(getContext(), AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.set_mine:
                intent = new Intent(getContext(), SetUpActivity.class);
                startActivity(intent);
                break;
            case R.id.help_feedback_mine:
                intent = new Intent(getContext(), HelpFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.guardian_information_mien:
                intent = new Intent(getContext(), GuardianInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.logout_mine:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Builds a confirmation dialog from the dialog_style3 layout, whose sure and cancel views get
     * their own listeners below.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_style3, null);
        TextView sureBtn = (TextView) dialogView.findViewById(R.id.sure);
        TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancel);

        final Dialog dialog = builder.create();
        dialog.show();
        // The content view is set only after show(). AlertDialog installs its own layout when
        // first shown, which would overwrite a layout set earlier.
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        // Taps outside the dialog do not close it, so the choice comes from the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing an empty string under "token" is what logs the user out. The host
                // activity is then finished and the login screen started from it before the dialog
                // is dismissed.
                SpUtils.putString(getActivity(), "token", "");
                getActivity().finish();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
