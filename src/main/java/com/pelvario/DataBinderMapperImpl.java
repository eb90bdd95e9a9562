/*
 * Maps an Android layout resource id and an inflated root view to the matching ViewDataBinding
 * object for this app's layouts. A static table turns each of 41 layout resource ids into a local
 * number from 1 to 41. The single-view getDataBinder looks that number up, checks that the view's
 * tag is exactly the expected string for that layout, and constructs the matching binding class.
 * Ids not in the table give null, and collectDependencies names one further mapper from the data
 * binding library's base adapters package. The array overload only checks the first view's tag and
 * returns null in every case.
 */
package com.pelvario;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.AreaActivityBinding;
import databinding.BottomSheetReportBinding;
import databinding.CaptionActivityBinding;
import databinding.CommentsActivityBinding;
import databinding.ContactActivityBinding;
import databinding.DialogAlertBinding;
import databinding.DialogAlertImageTextBinding;
import databinding.DialogAlertWelcomeBinding;
import databinding.DialogNoticeBinding;
import databinding.DialogPremiumBinding;
import databinding.DialogSetLocationBinding;
import databinding.DialogTurnOnLocationBinding;
import databinding.DialogVerificationsBinding;
import databinding.DrawerLayoutBinding;
import databinding.ItemCaptionBinding;
import databinding.ItemCommentBinding;
import databinding.ItemDateBinding;
import databinding.ItemMainNoticeBinding;
import databinding.ItemPremiumBinding;
import databinding.ItemVerificationBinding;
import databinding.LocationInfoActivityBinding;
import databinding.MainActivityBinding2;
import databinding.ManualLocationActivityBinding;
import databinding.NoticeAutomaticCreationActivityBinding;
import databinding.NoticeCreationActivityBinding;
import databinding.NoticeManualCreationActivityBinding;
import databinding.NoticeManualCreationDescriptionActivityBinding;
import databinding.NoticeRadarActivityBinding;
import databinding.NotificationsActivityBinding;
import databinding.OnboardingActivityBinding;
import databinding.OnboardingPageBinding;
import databinding.OnboardingPermissionsActivityBinding;
import databinding.PremiumActivityBinding;
import databinding.ProfileActivityBinding;
import databinding.SignUpActivityBinding;
import databinding.SignUpStep2ActivityBinding;
import databinding.SignUpStep3ActivityBinding;
import databinding.SignupEmailActivityBinding;
import databinding.SplashActivityBinding;
import databinding.WebViewActivityBinding;
import databinding.WriteUsActivityBinding;

/**
 * Holds no instance state: every lookup goes through the static layoutIds table, and each
 * successful single-view call builds a new binding object around the given view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 41. SparseIntArray.get
   * returns 0 for a missing key, so numbering starts at 1 and 0 means the layout is not handled
   * here. The initial capacity of 41 equals the number of entries put below, so the array does not
   * need to grow while it is filled.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(41);

  static {
    // Runs once, when the class is initialised, before any getDataBinder call can read the table.
    // Each number put here must equal a case label in the single-view getDataBinder. A layout
    // entered here with no matching case passes the tag check and then falls out of the switch to
    // return null.
    layoutIds.put(R.layout.area_activity, 1);
    layoutIds.put(R.layout.bottom_sheet_report, 2);
    layoutIds.put(R.layout.caption_activity, 3);
    layoutIds.put(R.layout.comments_activity, 4);
    layoutIds.put(R.layout.contact_activity, 5);
    layoutIds.put(R.layout.dialog_alert, 6);
    layoutIds.put(R.layout.dialog_alert_image_text, 7);
    layoutIds.put(R.layout.dialog_alert_welcome, 8);
    layoutIds.put(R.layout.dialog_notice, 9);
    layoutIds.put(R.layout.dialog_premium, 10);
    layoutIds.put(R.layout.dialog_set_location, 11);
    layoutIds.put(R.layout.dialog_turn_on_location, 12);
    layoutIds.put(R.layout.dialog_verifications, 13);
    layoutIds.put(R.layout.drawer_layout, 14);
    layoutIds.put(R.layout.item_caption, 15);
    layoutIds.put(R.layout.item_comment, 16);
    layoutIds.put(R.layout.item_date, 17);
    layoutIds.put(R.layout.item_main_notice, 18);
    layoutIds.put(R.layout.item_premium, 19);
    layoutIds.put(R.layout.item_verification, 20);
    layoutIds.put(R.layout.location_info_activity, 21);
    // The layout main_activity takes number 22, and case 22 below builds MainActivityBinding2,
    // whose name does not follow the pattern of the other binding classes.
    layoutIds.put(R.layout.main_activity, 22);
    layoutIds.put(R.layout.manual_location_activity, 23);
    layoutIds.put(R.layout.notice_automatic_creation_activity, 24);
    layoutIds.put(R.layout.notice_creation_activity, 25);
    layoutIds.put(R.layout.notice_manual_creation_activity, 26);
    layoutIds.put(R.layout.notice_manual_creation_description_activity, 27);
    layoutIds.put(R.layout.notice_radar_activity, 28);
    layoutIds.put(R.layout.notifications_activity, 29);
    layoutIds.put(R.layout.onboarding_activity, 30);
    layoutIds.put(R.layout.onboarding_page, 31);
    layoutIds.put(R.layout.onboarding_permissions_activity, 32);
    layoutIds.put(R.layout.premium_activity, 33);
    layoutIds.put(R.layout.profile_activity, 34);
    layoutIds.put(R.layout.sign_up_activity, 35);
    layoutIds.put(R.layout.sign_up_step2_activity, 36);
    layoutIds.put(R.layout.sign_up_step3_activity, 37);
    layoutIds.put(R.layout.signup_email_activity, 38);
    layoutIds.put(R.layout.splash_activity, 39);
    layoutIds.put(R.layout.web_view_activity, 40);
    // The highest number equals the table's size. A further layout would take 42 here and needs a
    // case 42 in the single-view getDataBinder.
    layoutIds.put(R.layout.write_us_activity, 41);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one mapper, so its capacity is set to 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each case either returns a binding or throws, so control never falls through from one case to
   * the next. A non-null result therefore always pairs the layout number with its one binding
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids that are not in the table give 0 here, so the method skips every check and
    // returns null without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the view's own tag is read. Tags on child views are not examined by this method.
      final Object tag = view.getTag();
      // This check runs before the switch, so a missing tag on a handled layout raises
      // RuntimeException rather than the IllegalArgumentException that the individual cases throw
      // for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The comparison calls equals on the literal, so it is an exact, case-sensitive string
          // match against the tag object. A tag of any other type, or a string with any other text
          // or suffix, falls through to the throw below.
          if ("layout/area_activity_0".equals(tag)) {
            return new AreaActivityBinding(component, view);
          }
          // The message includes the received tag, which shows which string the inflated view
          // actually carried.
          throw new IllegalArgumentException("The tag for area_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bottom_sheet_report_0".equals(tag)) {
            return new BottomSheetReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_report is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/caption_activity_0".equals(tag)) {
            return new CaptionActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for caption_activity is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/comments_activity_0".equals(tag)) {
            return new CommentsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for comments_activity is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/contact_activity_0".equals(tag)) {
            return new ContactActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_activity is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_alert_image_text_0".equals(tag)) {
            return new DialogAlertImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_image_text is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_alert_welcome_0".equals(tag)) {
            return new DialogAlertWelcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert_welcome is invalid. Received: " + tag);
        }
        // Worked example: for R.layout.dialog_notice the table gives 9, so this case runs. A tag
        // equal to "layout/dialog_notice_0" yields a new DialogNoticeBinding. Any other non-null
        // tag throws IllegalArgumentException, and a null tag has already thrown RuntimeException
        // above.
        case  9: {
          if ("layout/dialog_notice_0".equals(tag)) {
            return new DialogNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_premium_0".equals(tag)) {
            return new DialogPremiumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_premium is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_set_location_0".equals(tag)) {
            return new DialogSetLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_location is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_turn_on_location_0".equals(tag)) {
            return new DialogTurnOnLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_turn_on_location is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_verifications_0".equals(tag)) {
            return new DialogVerificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verifications is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/drawer_layout_0".equals(tag)) {
            return new DrawerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_caption_0".equals(tag)) {
            return new ItemCaptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_caption is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_main_notice_0".equals(tag)) {
            return new ItemMainNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_notice is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_premium_0".equals(tag)) {
            return new ItemPremiumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_premium is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_verification_0".equals(tag)) {
            return new ItemVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_verification is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/location_info_activity_0".equals(tag)) {
            return new LocationInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_info_activity is invalid. Received: " + tag);
        }
        // Number 22 comes from the main_activity entry in the table. The tag must still name
        // main_activity, even though the class built is MainActivityBinding2.
        case  22: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/manual_location_activity_0".equals(tag)) {
            return new ManualLocationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for manual_location_activity is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/notice_automatic_creation_activity_0".equals(tag)) {
            return new NoticeAutomaticCreationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_automatic_creation_activity is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/notice_creation_activity_0".equals(tag)) {
            return new NoticeCreationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_creation_activity is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/notice_manual_creation_activity_0".equals(tag)) {
            return new NoticeManualCreationActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_manual_creation_activity is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/notice_manual_creation_description_activity_0".equals(tag)) {
            return new NoticeManualCreationDescriptionActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_manual_creation_description_activity is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/notice_radar_activity_0".equals(tag)) {
            return new NoticeRadarActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_radar_activity is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/notifications_activity_0".equals(tag)) {
            return new NotificationsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notifications_activity is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/onboarding_activity_0".equals(tag)) {
            return new OnboardingActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/onboarding_page_0".equals(tag)) {
            return new OnboardingPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_page is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/onboarding_permissions_activity_0".equals(tag)) {
            return new OnboardingPermissionsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_permissions_activity is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/premium_activity_0".equals(tag)) {
            return new PremiumActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for premium_activity is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/profile_activity_0".equals(tag)) {
            return new ProfileActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/sign_up_activity_0".equals(tag)) {
            return new SignUpActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_activity is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/sign_up_step2_activity_0".equals(tag)) {
            return new SignUpStep2ActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_step2_activity is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/sign_up_step3_activity_0".equals(tag)) {
            return new SignUpStep3ActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up_step3_activity is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/signup_email_activity_0".equals(tag)) {
            return new SignupEmailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_email_activity is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/splash_activity_0".equals(tag)) {
            return new SplashActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/web_view_activity_0".equals(tag)) {
            return new WebViewActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
        }
        // Last case. Numbers 1 to 41 are each covered by exactly one case, matching the 41 entries
        // put into the table.
        case  41: {
          if ("layout/write_us_activity_0".equals(tag)) {
            return new WriteUsActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for write_us_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table, and also for any table number that has no
    // case in the switch.
    return null;
  }

  /**
   * Handles a layout whose binding spans several root views. It never constructs a binding: after
   * the checks it returns null for every input, whether or not the layout id is in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is only read
    // when the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload is used, so ids outside it skip the tag check and
    // go straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Any further elements of the array are not read, so a
      // null tag on them raises nothing.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The same exception type and message as the single-view overload, raised only for layouts
        // found in the table.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also returned after a successful tag check on the first view, because no case builds a
    // binding from an array of views.
    return null;
  }
}
