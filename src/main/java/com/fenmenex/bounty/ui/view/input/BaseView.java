/*
 * Base list row for one form question. newInput picks a concrete subclass and layout from the
 * model's class name. The constructor binds the shared header views and seeds the model's
 * completion state. bind(int) fills the header (number, label, hint, lock, evaluation note, media
 * strip) before subclasses draw their own answer widget. Subclasses supply validate,
 * blockInteraction and a typed getModel. The model is shared state that views write completion and
 * validation messages into, and user actions leave the row through the InputInteractionListener
 * given to setInputInteractor.
 */
package com.fenmenex.bounty.ui.view.input;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.CaseFormat;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.ui.adapter.MediaAdapter;
import com.fenmenex.bounty.ui.listener.InputInteractionListener;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.Locale;

import unnamed.LinkTouchMovementMethod;

public abstract class BaseView extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_input_number) public BountyTextView inputNumber;
  @BindView(R.id.evaluation_note_layout) public ViewGroup evaluationNoteLayout;
  @BindView(R.id.evaluation_note_text_view) public TextView evaluationNoteText;
  @BindView(R.id.tv_input_label) public BountyTextView inputLabel;
  @BindView(R.id.iv_input_hint) public ImageView imageViewInputHint;
  @BindView(R.id.iv_input_lock) public ImageView imageViewInputLock;
  @BindView(R.id.rv_input_media) public RecyclerView inputMedia;

  public InputInteractionListener interactor;
  public InputModel inputModel;
  /**
   * Kept so the same listener instance can be detached again on the next bind.
   */
  private RecyclerView.OnItemTouchListener mediaTouchListener;
  public View rootView;

  public BaseView(FragmentManager fragmentManager, View itemView, InputModel inputModel) {

    super(itemView);
    ButterKnife.bind(this, itemView);

    this.inputModel = inputModel;
    this.rootView = itemView;
    this.fragmentManager = fragmentManager;

    // Runs after inputModel is assigned because subclasses' getModel casts that field. Optional
    // questions start completed, required ones start incomplete until a validate call, and the
    // message defaults to the missing-answer string.
    this.inputModel.setCompleted(!getModel().getConstraintModel().isRequired());
    this.inputModel.setValidationMessage(getResources().getString(R.string.error_missing_question_message));
  }

  // The view class and its layout are resolved from the model's class name by convention.
  public static BaseView newInput(FragmentManager fragmentManager, ViewGroup parent, InputModel inputModel) {

    BaseView view;
    // Every "Model" in the simple name is removed. For example, DateTimeModel becomes DateTime,
    // which resolves to DateTimeView and, through LOWER_UNDERSCORE, to the layout input_date_time.
    String className = inputModel.getClass().getSimpleName().replace("Model", "");
    String viewTypeId = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, className);

    try {

      // Any failure is caught and yields a null holder, so callers must handle null. Failures
      // include a missing class, an unresolved layout, a missing constructor or an exception
      // inside the constructor.
      Class<?> viewClass = Class.forName("com.fenmenex.bounty.ui.view.input." + className + "View");
      View itemView = LayoutInflater.from(parent.getContext())
        .inflate(parent.getResources().getIdentifier("input_" + viewTypeId, "layout", parent.getContext().getPackageName()), parent, false);
      // Each subclass needs a public constructor taking exactly (FragmentManager, View,
      // InputModel).
      view = (BaseView) viewClass.getConstructor(FragmentManager.class, View.class, InputModel.class).newInstance(fragmentManager, itemView, inputModel);
    } catch (Exception exception) {
      Log.e(BaseView.class.getSimpleName(), className + "View should be added into com.fenmenex.bounty.ui.view.input package.");
      view = null;
    }

    return view;
  }

  /**
   * The media strip is shown only when the model lists at least one image, video or voice URL;
   * otherwise it is hidden.
   */
  private void setupQuestionMedia() {
    boolean hasImages = getModel().getMediaModel().getImageUrlList() != null && !getModel().getMediaModel().getImageUrlList().isEmpty();
    boolean hasVideos = getModel().getMediaModel().getVideoUrlList() != null && !getModel().getMediaModel().getVideoUrlList().isEmpty();
    boolean hasVoices = getModel().getMediaModel().getVoiceUrlList() != null && !getModel().getMediaModel().getVoiceUrlList().isEmpty();

    if (getModel().getMediaModel() != null && (hasImages || hasVideos || hasVoices)) {

      inputMedia.setVisibility(View.VISIBLE);
      // Removing the previous listener first keeps a single listener per holder across rebinds
      // instead of stacking one per bind.
      inputMedia.removeOnItemTouchListener(mediaTouchListener);
      mediaTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
          // On press, the parent is told not to intercept, so horizontal swipes in the strip stay
          // with it; on release the parent may intercept again. Returning false leaves the events
          // to the strip itself.
          switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
              // Disallow the parent to intercept touch events.
              itemView.getParent().requestDisallowInterceptTouchEvent(true);
              break;

            case MotionEvent.ACTION_UP:
              // Allow the parent to intercept touch events.
              itemView.getParent().requestDisallowInterceptTouchEvent(false);
              break;
          }

          return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
      };
      inputMedia.addOnItemTouchListener(mediaTouchListener);
      // Reapplies a horizontal layout manager while keeping the current scroll position.
      setRecyclerViewLayoutManager(inputMedia);

      MediaAdapter mediaAdapter = new MediaAdapter(getModel().getMediaModel(), new MediaAdapter.OnMediaClickListener() {
        @Override
        public void onImageClick(View sharedImageView, int position) {
          if (interactor != null) {
            // Passes 0 where CaptureView passes the holder's layout position, and passes the
            // tapped item index where CaptureView passes 0.
            interactor.openMedia(sharedImageView, getModel(), 0, position,false,true);
          }
        }

        @Override
        public void onVideoClick(String url) {
          if (interactor != null) {
            interactor.onVideoClick(url);
          }
        }
      });

      inputMedia.setAdapter(mediaAdapter);

    } else {
      inputMedia.setVisibility(View.GONE);
    }
  }

  public abstract void validate();

  public abstract void blockInteraction(boolean isBlocked);

  public abstract InputModel getModel();

  /**
   * Runs on every bind of a recycled holder. Subclasses call it first, then add their answer
   * widget and call validate.
   */
  public void bind(int position) {
    blockInteraction(getModel().isInteractionBlocked());
    // Reset on each bind, so any message set earlier is replaced by the default missing-answer
    // text.
    getModel().setValidationMessage(getResources().getString(R.string.error_missing_question_message));

    if(getModel().getEvaluationNote() != null) {
      evaluationNoteText.setText(getModel().getEvaluationNote().getNote());
      evaluationNoteLayout.setVisibility(View.VISIBLE);
    }

    // Formatted with the default locale, so the digits follow the device language.
    inputNumber.setText(String.format(Locale.getDefault(), "%d", getModel().getQuestionNumber()));
    inputLabel.setText(FormatUtil.toSpannedHtml(getModel().getLabel()));
    LinkTouchMovementMethod linkMovementMethod = new LinkTouchMovementMethod();
    // Returns true even when no interactor is set.
    linkMovementMethod.listener = (textView, url) -> {

      if (interactor != null) {
        interactor.onLinkClick(url);
      }

      return true;
    };
    inputLabel.setMovementMethod(linkMovementMethod);

    // The hint icon appears only for a non-null, non-empty description, and tapping it reports the
    // question id.
    if (getModel().getDescription() != null && !TextUtils.isEmpty(getModel().getDescription())) {
      imageViewInputHint.setOnClickListener(view -> {
        if (interactor != null) {
          interactor.onHintClick(getModel().getId());
        }
      });
      imageViewInputHint.setVisibility(View.VISIBLE);
    } else {
      imageViewInputHint.setVisibility(View.GONE);
    }

    // The lock icon appears only for lockable questions, and tapping it reports the question id.
    if (getModel().isLockable()) {
      imageViewInputLock.setOnClickListener(view -> {
        if (interactor != null) {
          interactor.onLockClick(getModel().getId());
        }
      });
      imageViewInputLock.setVisibility(View.VISIBLE);

    } else {
      imageViewInputLock.setVisibility(View.GONE);
    }

    // Hidden questions get zero height as well as GONE, so the row takes no space. Visible ones
    // get fresh match-parent/wrap-content params, which replace a zero height left by an earlier
    // bind.
    if (getModel().isVisible()) {
      ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      rootView.setLayoutParams(rootParams);
      rootView.setVisibility(View.VISIBLE);

    } else {
      ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      rootParams.height = 0;
      rootView.setLayoutParams(rootParams);
      rootView.setVisibility(View.GONE);
    }

    setupQuestionMedia();
    this.itemView.setFocusable(true);
  }


  public Context getContext() {
    return rootView.getContext();
  }

  /**
   * Comes from newInput's caller; DateTimeView uses it to add its picker dialogs.
   */
  public FragmentManager fragmentManager;

  public FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  public Resources getResources() {
    return rootView.getResources();
  }

  public void setInputInteractor(InputInteractionListener interactor) {
    this.interactor = interactor;
  }

  public void setRecyclerViewLayoutManager(RecyclerView recyclerView) {
    setRecyclerViewLayoutManager(recyclerView, LinearLayoutManager.HORIZONTAL);
  }

  /**
   * The cast requires any existing manager to be a LinearLayoutManager. For example, if item 2 is
   * the first fully visible item, the new manager scrolls back to item 2. setHasFixedSize tells
   * the list that adapter changes do not alter its own size.
   */
  public void setRecyclerViewLayoutManager(RecyclerView recyclerView, int direction) {
    int scrollPosition = 0;
    // If a layout manager has already been set, get current scroll position.
    if (recyclerView.getLayoutManager() != null) {
      scrollPosition =
        ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), direction, false));
    recyclerView.scrollToPosition(scrollPosition);
    recyclerView.setHasFixedSize(true);

  }
}
