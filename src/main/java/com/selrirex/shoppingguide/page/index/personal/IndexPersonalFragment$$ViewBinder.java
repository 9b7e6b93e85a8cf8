/*
 * Connects each widget field of IndexPersonalFragment to the view with the matching layout id, and
 * later clears those fields. bind looks up twenty-nine views under source in one pass, checks each
 * one's type and stores it on the target; unbind sets the same twenty-nine fields back to null.
 * The fragment calls ButterKnife.bind with its inflated root in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields hold views only between those two calls.
 * Every lookup here is required, so the layout must contain all these ids.
 */
package com.selrirex.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.ui.widget.NotifyingScrollView;

/**
 * The bound T lets this binder fill IndexPersonalFragment or any subclass, writing straight into
 * the package-private fields it declares, which is why the binder lives in the same package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view to search and finder resolves ids against it. Each field takes two
     * steps: findRequiredView throws if the id is absent, and castView throws if the view is not
     * the declared widget type, both naming the field in the message. A failure stops binding
     * midway, so fields assigned before it stay set and later ones keep their old values.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single temporary reused by every lookup; only the cast result is stored on the target.
        View view;
        view = finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        target.linear_personal_title_base = (LinearLayout) finder.castView(view, R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting = (LinearLayout) finder.castView(view, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        // The cast fails for a plain ScrollView; the fragment needs this type to install its
        // OnScrollChangedListener in initScrollListener.
        view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
        target.scrollPersonal = (NotifyingScrollView) finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
        view = finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        target.img_personal_user_logo = (ImageView) finder.castView(view, R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        view = finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.tv_personal_login_register = (TextView) finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        view = finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
        target.tv_personal_user_name = (TextView) finder.castView(view, R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
        view = finder.findRequiredView(source, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base = (LinearLayout) finder.castView(view, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value = (TextView) finder.castView(view, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");
        // The id decides which view is found; the quoted field text is only used in error
        // messages, so renaming a field means changing both the assignment and that text.
        view = finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'");
        target.linearToMyOrder = (LinearLayout) finder.castView(view, R.id.linear_to_my_order, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'");
        target.linearToMyCar = (LinearLayout) finder.castView(view, R.id.linear_to_my_car, "field 'linearToMyCar'");
        view = finder.findRequiredView(source, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
        target.linear_personal_favorite = (LinearLayout) finder.castView(view, R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
        view = finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalFoot = (LinearLayout) finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion = (LinearLayout) finder.castView(view, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linearPersonalService = (LinearLayout) finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
        view = finder.findRequiredView(source, R.id.linear_personal_help, "field 'linear_personal_help'");
        target.linear_personal_help = (LinearLayout) finder.castView(view, R.id.linear_personal_help, "field 'linear_personal_help'");
        view = finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'");
        target.linearPersonalShare = (LinearLayout) finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
        // The old and pro update groups are each bound as an outer row, an inner version layout
        // and three text views for remind, name and notification.
        view = finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld = (LinearLayout) finder.castView(view, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        target.linearVersionNameOld = (LinearLayout) finder.castView(view, R.id.linear_version_name_old, "field 'linearVersionNameOld'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld = (TextView) finder.castView(view, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");
        view = finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro = (LinearLayout) finder.castView(view, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        target.linearVersionNamePro = (LinearLayout) finder.castView(view, R.id.linear_version_name_pro, "field 'linearVersionNamePro'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro = (TextView) finder.castView(view, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro = (TextView) finder.castView(view, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro = (TextView) finder.castView(view, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'");
        // linearDownloadStatusPro is filled from R.id.linear_download_status, an id without the
        // pro suffix, so search for that id when changing the layout.
        view = finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro = (LinearLayout) finder.castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        view = finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status = (TextView) finder.castView(view, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");
        // The about-us row is bound last here, though the fragment declares it before the update
        // groups; the order of lookups does not matter as long as every id exists.
        view = finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        target.linearPersonalAboutUs = (LinearLayout) finder.castView(view, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    }

    /**
     * Reached through ButterKnife.unbind from the fragment's onDestroyView. Clearing every field
     * drops the fragment's references to the destroyed view tree; any later use of these fields,
     * including through the PersonalView getters, sees null until the next bind.
     */
    @Override
    public void unbind(T target) {
        // One line per field bound above; a field added to bind needs a matching line here, or it
        // keeps pointing at the old view.
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
