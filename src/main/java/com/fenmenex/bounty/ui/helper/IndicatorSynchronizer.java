/*
 * Keeps two horizontal RecyclerViews in step: a main list whose pages are each one screen wide,
 * and an indicator strip where one page corresponds to screenWidth / indicatorItemCount pixels.
 * The turn field records which list the user last touched, and only that list's scrolling drives
 * the other. When the main list comes to rest, a posted task snaps both lists to the same page and
 * informs pageListener, if one is set. The indicator's layout manager must be a
 * LinearLayoutManager set before construction, and its adapter an InputIndicatorAdapter.
 * synchronize attaches listeners each time it runs, so it should be called once; it attaches
 * nothing when the item count is even.
 */
package com.fenmenex.bounty.ui.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.ui.adapter.InputIndicatorAdapter;
import com.fenmenex.bounty.ui.helper.snap.GravitySnapHelper;

public class IndicatorSynchronizer {

  /**
   * Shows which list currently leads; the touch listeners set it, and the main list's settle task
   * resets it to MAIN.
   */
  public enum TURN {MAIN, INDICATOR}

  public TURN turn = TURN.MAIN;
  /**
   * Set while a settle task is posted so that further idle events do not queue a second one; the
   * task clears it when it finishes.
   */
  public boolean scrollPending;

  public final RecyclerView mainRecycler;
  public final RecyclerView indicatorRecycler;
  public final LinearLayoutManager indicatorLayoutManager;
  /**
   * Must be odd so the strip has a middle item, with indicatorItemCount / 2 items on each side of
   * it.
   */
  public final int indicatorItemCount;
  /**
   * When true, the adapter is refreshed after each settle, and touching the indicator gives it the
   * turn.
   */
  public final boolean notifyIndicator;
  public LinearSnapHelper snapHelper;
  /**
   * Display width in pixels, used as the width of one main page in all the offset arithmetic.
   */
  public final int screenWidth;
  public PageListener pageListener;


  public IndicatorSynchronizer(RecyclerView mainRecycler, RecyclerView indicatorRecycler,
                               int indicatorItemCount, boolean notifyIndicator) {

    this.mainRecycler           = mainRecycler;
    this.indicatorRecycler      = indicatorRecycler;
    this.indicatorLayoutManager = (LinearLayoutManager) indicatorRecycler.getLayoutManager();
    this.indicatorItemCount     = indicatorItemCount;
    this.notifyIndicator        = notifyIndicator;

    this.screenWidth = this.mainRecycler.getResources().getDisplayMetrics().widthPixels;
  }

  public void synchronize() {
    // Example: with 4 items there is no middle item, so the method logs an error and attaches
    // nothing.
    if (indicatorItemCount % 2 == 0) {
      Log.e("Synchronizer", "INDICATOR_ITEM_COUNT should be odd!");
      return;
    }

    // Main recycler view is a
    // horizontal recycler view
    // where each page fills the
    // screen completely.
    new GravitySnapHelper(Gravity.START).attachToRecyclerView(mainRecycler);
    mainRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Example: with screenWidth 1080 and an offset of 2700, element is 2 and pageOffset is 540
        // / 1080 = 0.5.
        int offset  = getHorizontalOffset(IndicatorSynchronizer.this, recyclerView);
        int element = offset / screenWidth;

        float pageOffset = (getHorizontalOffset(IndicatorSynchronizer.this, recyclerView) % screenWidth) /
                           (screenWidth * 1f);

        // This is the target indicator position minus its current offset, so scrollBy moves only
        // the difference. Continuing the example with 5 items: 216 * 2 + (int) (0.5 * 216) = 540,
        // minus the indicator's current offset.
        int indicatorOffset = (screenWidth / indicatorItemCount) * element +
                              (int) (pageOffset * (screenWidth / indicatorItemCount)) -
                              getHorizontalOffset(IndicatorSynchronizer.this, indicatorRecycler);
        // Reverse the indicator offset when the context check holds
        if (com.quavatix.usagemonitor.android.touchpoints.d.h(recyclerView.getContext())) {
          indicatorOffset *= -1;
        }
        // Scroll the indicator recycler view
        // in proportion to main recycler view
        if (turn == TURN.MAIN && mainRecycler.getLayoutManager().canScrollHorizontally()) {
          indicatorRecycler.scrollBy(indicatorOffset, 0);
        }
        if (pageListener != null) {
          pageListener.onPageScrolled(element, pageOffset);
        }
      }

      @Override
      public void onScrollStateChanged(
              @NonNull final RecyclerView recyclerView, int newState
      ) {
        super.onScrollStateChanged(recyclerView, newState);

        // Report the scroll state to the listener
        if (pageListener != null) {
          pageListener.onPageScrollStateChanged(newState);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !scrollPending) {
          scrollPending = true;
          // Settle on the current page once scrolling has stopped
          new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Example: an offset of 2160 with screenWidth 1080 gives page 2, and with 5 items the
            // indicator goes to position 5 / 2 + 2 = 4. The indicator's idle handler reverses the
            // same mapping.
            int offset = getHorizontalOffset(IndicatorSynchronizer.this, recyclerView);
            int page   = offset / screenWidth;

            if (mainRecycler.getLayoutManager().canScrollHorizontally()) {
              indicatorRecycler.smoothScrollToPosition(
                      indicatorItemCount / 2 + page);
              ((InputIndicatorAdapter) indicatorRecycler.getAdapter()).selectedPosition = page;
            }
            if (notifyIndicator) {
              indicatorRecycler.getAdapter().notifyDataSetChanged();
            }
            turn = TURN.MAIN;

            if (turn == TURN.MAIN) {
              try {
                // Snaps the main list onto the page that its offset falls in.
                mainRecycler.smoothScrollToPosition(page);
              } catch (IllegalArgumentException error) {
                // A failed scroll is ignored
              }
            }
            if (pageListener != null) {
              pageListener.onPageSelected(page);
            }
            scrollPending = false;
          }, 0);
        }
      }
    });

    mainRecycler.setOnTouchListener((v, event) -> {
      // Give main recycler view
      // the turn to scroll
      turn = TURN.MAIN;
      // Returns false so the RecyclerView still handles the touch itself.
      return false;
    });

    // Indicator recycler view is a
    // horizontal recycler view
    // where each page is as wide as
    // one of the views inside the
    // recycler view.
    snapHelper = new LinearSnapHelper();
    snapHelper.attachToRecyclerView(indicatorRecycler);

    if (notifyIndicator) {
      indicatorRecycler.addOnItemTouchListener(new RecyclerItemClickListener(indicatorRecycler,
              new RecyclerItemClickListener.OnItemClickListener() {}));

      indicatorRecycler.setOnTouchListener((v, event) -> {
        // Give indicator recycler view
        // the turn to scroll
        turn = TURN.INDICATOR;
        return false;
      });
    }

    indicatorRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The indicator's movement is multiplied by 7 before it is applied to the main list.
        if (turn == TURN.INDICATOR) {
          // Follow the indicator's scroll
          // on the main recycler view
          mainRecycler.scrollBy(dx * 7, dy);
        }
      }

      @Override
      public void onScrollStateChanged(
              @NonNull RecyclerView recyclerView, int newState
      ) {
        super.onScrollStateChanged(recyclerView, newState);
        if (turn == TURN.INDICATOR) {
          // The item the snap helper would centre decides the page. Example: with 5 items,
          // centring position 4 scrolls the main list to page 4 - 5 / 2 = 2.
          View centerView = snapHelper.findSnapView(indicatorLayoutManager);
          if (centerView != null) {
            int position = indicatorLayoutManager.getPosition(centerView);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
              new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mainRecycler.smoothScrollToPosition(position - indicatorItemCount / 2);
              }, 0);
            }
          }
        }
      }
    });
  }

  /**
   * When d.h holds for the context, the offset is counted from the far end as range minus screen
   * width minus offset. Example: a range of 5400, a width of 1080 and an offset of 1080 give 3240.
   * Otherwise the raw offset is returned.
   */
  public static int getHorizontalOffset(IndicatorSynchronizer synchronizer, @NonNull RecyclerView recyclerView) {
    return com.quavatix.usagemonitor.android.touchpoints.d.h(recyclerView.getContext()) ?
           (recyclerView.computeHorizontalScrollRange() - synchronizer.screenWidth) -
           recyclerView.computeHorizontalScrollOffset() :
           recyclerView.computeHorizontalScrollOffset();
  }

  /**
   * The position arguments are main-list page indexes, and offset is the fraction of the page
   * scrolled, taken from the remainder of the offset divided by screenWidth. state is the
   * RecyclerView scroll state.
   */
  public interface PageListener {
    void onPageScrolled(int position, float offset);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }
}
