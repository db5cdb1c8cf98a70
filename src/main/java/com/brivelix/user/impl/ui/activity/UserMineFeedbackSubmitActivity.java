/*
 * Collects a feedback submission from content, contact and phone text fields, an accept checkbox
 * and a three-column grid of up to nine picked images. onCreate binds the views, installs a
 * bottom-padding insets listener on the root and sets up the image grid. It then adds one shared
 * text watcher to the three fields and sets the submit button's starting state.
 * updateSubmitEnabled enables the button only while all three fields hold non-blank text and the
 * submitting field is false, and setSubmitting swaps the button label. pickImages opens a picker
 * limited to the free slots and turns any failure to open it into a toast.
 */
package com.brivelix.user.impl.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import unnamed.ActivityBinding;
import unnamed.ActivityInitializer;
import unnamed.BottomPaddingInsetsListener;
import unnamed.EditorActionHandler;
import unnamed.FeedbackRepository;
import unnamed.FeedbackSubmitClickListener;
import unnamed.ImagePicker;
import unnamed.LazyValue2;
import unnamed.ListUtils;
import unnamed.MultiCallbackAdapter;
import unnamed.NetworkBridge;
import unnamed.ObjectUtils;
import unnamed.OaidDispatcher;
import unnamed.PickerEngine;
import unnamed.Preconditions2;
import unnamed.ResultFailure;
import unnamed.ResultUtils;
import unnamed.StringUtils;
import unnamed.ActivityTextWatcher;
import unnamed.StatusLevel;
import unnamed.ToastHelper;
import kotlin.Unit;
import unnamed.FeedbackSelectImagesTask;
import unnamed.UserMineFeedbackSubmitLazy;

public final class UserMineFeedbackSubmitActivity extends AppCompatActivity {
  public static final int DEFAULT_MODE;

  public final LazyValue2 photoPicker;

  /**
   * Both lazies are built with this activity. imageAdapter yields the FeedbackSelectImagesTask
   * whose images list is the current selection.
   */
  public final LazyValue2 imageAdapter;

  public final NetworkBridge uploadQueue = new NetworkBridge(10);

  public final FeedbackRepository feedbackRepository = new FeedbackRepository();

  /**
   * Registered in the constructor, before the activity is started, as registerForActivityResult
   * requires. Its results go to a MultiCallbackAdapter bound to this activity.
   */
  public final ActivityResultLauncher permissionLauncher;

  public ActivityBinding binding;

  /**
   * Read by updateSubmitEnabled. While it is true, the submit button stays disabled.
   */
  public boolean submitting;

  /**
   * pickImages clears this when no slot is free or the picker cannot be opened.
   */
  public boolean pickingImages;

  public UserMineFeedbackSubmitActivity() {
    photoPicker = new LazyValue2(new UserMineFeedbackSubmitLazy(this, 0));
    imageAdapter = new LazyValue2(new UserMineFeedbackSubmitLazy(this, 1));
    permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
        new MultiCallbackAdapter(this, 23));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityInitializer.initialize(this);
    View root = getLayoutInflater().inflate(R.layout.activity_user_mine_feedback_submit, null, false);
    // missingId follows each lookup in turn, so the failure message at the end names the first
    // view that was not found.
    int missingId = R.id.user_feedback_submit_accept;
    CheckBox accept = (CheckBox) ViewBindings.findChildViewById(root, R.id.user_feedback_submit_accept);
    if (accept != null) {
      missingId = R.id.user_feedback_submit_action;
      TextView action = (TextView) ViewBindings.findChildViewById(root, R.id.user_feedback_submit_action);
      if (action != null) {
        missingId = R.id.user_feedback_submit_back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.user_feedback_submit_back);
        if (back != null) {
          missingId = R.id.user_feedback_submit_contact;
          EditText contact = (EditText) ViewBindings.findChildViewById(root, R.id.user_feedback_submit_contact);
          if (contact != null) {
            missingId = R.id.user_feedback_submit_content;
            EditText content = (EditText) ViewBindings.findChildViewById(root, R.id.user_feedback_submit_content);
            if (content != null) {
              missingId = R.id.user_feedback_submit_content_count;
              TextView contentCount = (TextView) ViewBindings.findChildViewById(root,
                  R.id.user_feedback_submit_content_count);
              if (contentCount != null) {
                missingId = R.id.user_feedback_submit_images;
                RecyclerView images = (RecyclerView) ViewBindings.findChildViewById(root,
                    R.id.user_feedback_submit_images);
                if (images != null) {
                  missingId = R.id.user_feedback_submit_phone;
                  EditText phone = (EditText) ViewBindings.findChildViewById(root, R.id.user_feedback_submit_phone);
                  if (phone != null) {
                    LinearLayout rootLayout;
                    // binding is built only once all eight views are found. The root view must be
                    // a LinearLayout.
                    binding = new ActivityBinding(rootLayout = (LinearLayout) root, accept, action, back, contact,
                        content, contentCount, images, phone);
                    setContentView(rootLayout);
                    ActivityBinding b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    // The layout's own bottom padding is read before the insets listener is
                    // installed, and it is passed to the listener as its base value.
                    int paddingBottom = ((LinearLayout) b.root).getPaddingBottom();
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    ViewCompat.setOnApplyWindowInsetsListener((LinearLayout) b.root,
                        new BottomPaddingInsetsListener(paddingBottom, 15));
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    // Asks for a new insets dispatch, so the listener just attached runs even if
                    // insets were already delivered.
                    ViewCompat.requestApplyInsets((LinearLayout) b.root);
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    // The grid sits inside the scrolling page, so it must not scroll itself.
                    ((RecyclerView) b.images).setLayoutManager(new GridLayoutManager(this, 3) {
                      @Override
                      public boolean canScrollVertically() {
                        return false;
                      }
                    });
                    // The same lazy adapter backs the grid and supplies the selection count that
                    // pickImages uses.
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    ((RecyclerView) b.images)
                        .setAdapter((FeedbackSelectImagesTask) imageAdapter.getValue());
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    ((ImageButton) b.back)
                        .setOnClickListener(new FeedbackSubmitClickListener(this, 0));
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    // The back button and the action button share one listener class, told apart
                    // by index 0 and 1.
                    b.action.setOnClickListener(new FeedbackSubmitClickListener(this, 1));
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    ((EditText) b.phone).setOnEditorActionListener(new EditorActionHandler(this, 1));
                    // One watcher instance is added to content, contact and phone, so an edit in
                    // any of the three reaches the same callback.
                    ActivityTextWatcher w = new ActivityTextWatcher(this, 1);
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    ((EditText) b.content).addTextChangedListener(w);
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    ((EditText) b.contact).addTextChangedListener(w);
                    b = binding;
                    if (b == null) {
                      ObjectUtils.throwNotInitialized("binding");
                      throw null;
                    }
                    ((EditText) b.phone).addTextChangedListener(w);
                    // Sets the button's starting state from whatever the three fields hold right
                    // after inflation.
                    updateSubmitEnabled();
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    Preconditions2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  /**
   * Opens the image picker, capped at the free slots out of nine, where remaining = 9 minus the
   * number of images already selected. With 4 images chosen, maxCount is 5. With 9 chosen,
   * remaining is 0, the picker is not opened and pickingImages is cleared.
   */
  public final void pickImages() {
    int remaining = 9 - ListUtils.copyOf(((FeedbackSelectImagesTask) imageAdapter.getValue())
        .images).size();
    if (remaining <= 0) {
      pickingImages = false;
    } else {
      Object result;
      // Any Throwable thrown while building or starting the picker is wrapped in a ResultFailure
      // instead of escaping. Success is recorded as Unit.
      try {
        ImagePicker picker = ImagePicker.create(this);
        picker.engine = PickerEngine.INSTANCE;
        picker.type = 1;
        picker.mode = 2;
        picker.maxCount = remaining;
        // picker.filter = new CoroutineKey(28);  (a gallery filter whose rule is written nowhere: left out)
        picker.start(new OaidDispatcher(this, 14));
        result = Unit.INSTANCE;
      } catch (Throwable e) {
        result = new ResultFailure(e);
      }

      // A captured failure clears pickingImages and shows the select-image-failed toast.
      if (ResultUtils.exceptionOrNull(result) != null) {
        pickingImages = false;
        showToast(R.string.user_mine_feedback_select_image_failed);
      }
    }
  }

  /**
   * The argument only picks the label, submitting or submit. The enabled state comes from the
   * submitting field, which updateSubmitEnabled reads.
   */
  public final void setSubmitting(boolean submitting) {
    ActivityBinding b = binding;
    if (b != null) {
      b.action.setText(getString(submitting ? R.string.user_mine_feedback_submitting : R.string.user_mine_feedback_submit));
      updateSubmitEnabled();
    } else {
      ObjectUtils.throwNotInitialized("binding");
      throw null;
    }
  }

  /**
   * Enables the action button only when content, contact and phone each have non-blank text after
   * trimming and submitting is false. A field whose Editable is null counts as empty. A field
   * holding only spaces trims to length 0, so content set to two spaces keeps the button disabled.
   */
  public final void updateSubmitEnabled() {
    ActivityBinding b = binding;
    if (b == null) {
      ObjectUtils.throwNotInitialized("binding");
      throw null;
    }
    Editable contentText = ((EditText) b.content).getText();
    String content;
    if (contentText != null) {
      content = contentText.toString();
    } else {
      content = null;
    }
    boolean hasContent = StringUtils.trim(content == null ? "" : content).toString().length() > 0;

    b = binding;
    if (b == null) {
      ObjectUtils.throwNotInitialized("binding");
      throw null;
    }
    Editable contactText = ((EditText) b.contact).getText();
    String contact;
    if (contactText != null) {
      contact = contactText.toString();
    } else {
      contact = null;
    }
    boolean hasContact = StringUtils.trim(contact == null ? "" : contact).toString().length() > 0;

    b = binding;
    if (b == null) {
      ObjectUtils.throwNotInitialized("binding");
      throw null;
    }
    Editable phoneText = ((EditText) b.phone).getText();
    String phone;
    if (phoneText != null) {
      phone = phoneText.toString();
    } else {
      phone = null;
    }
    boolean hasPhone = StringUtils.trim(phone == null ? "" : phone).toString().length() > 0;

    b = binding;
    if (b == null) {
      ObjectUtils.throwNotInitialized("binding");
      throw null;
    }
    b.action.setEnabled(hasContent && hasContact && hasPhone && !submitting);
    b = binding;
    if (b != null) {
      // The button is made VISIBLE (0) on every call, whatever its enabled state.
      b.action.setVisibility(0);
    } else {
      ObjectUtils.throwNotInitialized("binding");
      throw null;
    }
  }

  /**
   * Shows the string resource as an INFO-level toast through ToastHelper.
   */
  public final void showToast(int resId) {
    Handler handler = ToastHelper.handler;
    ToastHelper.show(this, resId, StatusLevel.INFO);
  }

  static {
    DEFAULT_MODE = 0;
  }
}
