/*
 * Page-number scroll handle for a PDFView. setupLayout attaches it along one edge, PDFView moves
 * it through setScroll and setPageNum, and dragging it moves the document through
 * setPositionOffset. Touch, scroll and hide calls dereference pdfView, which only setupLayout
 * sets, so it must run first; only onTouchEvent checks for this. hideDelayed hides the handle one
 * second later through a posted HideHandleTask. relativePosition is shared state:
 * updateRelativePosition rewrites it after each move, and the touch and scroll paths add it or
 * divide by it.
 */
package com.torteria.examhelper.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import androidx.core.content.ContextCompat;
import com.github.barteksc.pdfviewer.util.Util;
import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollHandle extends RelativeLayout implements com.github.barteksc.pdfviewer.scroll.ScrollHandle {

    /**
     * handleWidth and handleHeight are in dp and go through Util.getDP where pixels are needed;
     * textSize is in sp.
     */
    private final int handleHeight;
    private final int handleWidth;
    private final Runnable hideRunnable;
    private final boolean inverted;
    private final Context context;
    /**
     * Written by updateRelativePosition after each move. setPosition subtracts it from its input,
     * and onTouchEvent divides it by the handle size to get the document offset.
     */
    private float relativePosition;
    private PDFView pdfView;
    /**
     * Distance from the handle's edge to the finger at ACTION_DOWN, so a drag moves the handle by
     * the finger's travel instead of snapping its edge under the finger.
     */
    private float touchOffset;
    private TextView pageNumView;
    private final Handler handler;
    private final int textSize;


    public ScrollHandle(Context context, boolean inverted) {
        super(context);
        this.handleWidth = 65;
        this.handleHeight = 40;
        this.textSize = 16;
        this.context = context;
        this.inverted = inverted;
        this.handler = new Handler();
        this.hideRunnable = new HideHandleTask(this);
        this.pageNumView = new TextView(this.getContext());
        // Stays hidden until show() or setScroll() shows it.
        this.setVisibility(INVISIBLE);
        // These style the first TextView only; one passed later to setTextView keeps its own color
        // and size.
        this.setTextColor(Color.BLACK);
        this.setTextSize(textSize);
    }

    public ScrollHandle(Context context) {
        this(context, false);
    }

    /**
     * Scales the handle's position plus the previous value from PDFView size to handle size.
     * Vertical example: Y 500, previous value 0, PDFView height 1000 and handle height 80 give 500
     * / 1000 * 80 = 40. onTouchEvent then passes 40 / 80 = 0.5 to setPositionOffset.
     */
    private void updateRelativePosition() {
        float totalPos;
        float pdfViewSize;
        float handleSize;

        if (this.pdfView.isSwipeVertical()) {
            totalPos = this.getY();
            handleSize = (float) this.getHeight();
            pdfViewSize = (float) this.pdfView.getHeight();
        } else {
            totalPos = this.getX();
            handleSize = (float) this.getWidth();
            pdfViewSize = (float) this.pdfView.getWidth();
        }

        this.relativePosition = (totalPos + this.relativePosition) / pdfViewSize * handleSize;
    }

    /**
     * Touches are only handled after setupLayout() has set pdfView, and only when there is at
     * least one page and pdfView.documentFitsView() is false.
     */
    private boolean isScrollable() {
        return this.pdfView != null && this.pdfView.getPageCount() > 0 && !this.pdfView.documentFitsView();
    }

    private void setPosition(float pos) {
        // A NaN or infinite position is dropped and the handle stays where it was.
        if (!Float.isInfinite(pos) && !Float.isNaN(pos)) {
            float realSize;

            if (this.pdfView.isSwipeVertical()) {
                realSize = (float) this.pdfView.getHeight();
            } else {
                realSize = (float) this.pdfView.getWidth();
            }

            // Takes back the relativePosition that onTouchEvent adds to its argument, so a drag
            // lands on raw position minus touchOffset.
            pos -= this.relativePosition;
            // Clamped to [0, realSize - Util.getDP(handleHeight)] so the handle stays inside the
            // PDFView. The same bound is used on both axes.
            if (pos < 0.0F) {
                pos = 0.0F;
            } else if (pos > realSize - Util.getDP(this.getContext(), this.handleHeight)) {
                // Example: a 1000 px PDFView with Util.getDP returning 80 caps pos at 920.
                pos = realSize - Util.getDP(this.getContext(), this.handleHeight);
            }

            if (this.pdfView.isSwipeVertical()) {
                this.setY(pos);
            } else {
                this.setX(pos);
            }

            // Recomputes relativePosition from the new X or Y, which callers read right after for
            // setPositionOffset.
            this.updateRelativePosition();
            this.invalidate();
        }
    }

    private void setTextColor(int color) {
        this.pageNumView.setTextColor(color);
    }

    @Override
    public void show() {
        this.setVisibility(VISIBLE);
    }

    @Override
    public void hideDelayed() {
        // Posts on getHandler(), the attached view's handler, not on the handler field.
        // onTouchEvent and setScroll remove the same runnable to keep the handle visible.
        this.getHandler().postDelayed(this.hideRunnable, 1000L);
    }

    @Override
    public void destroyLayout() {
        this.pdfView.removeView(this);
    }

    @Override
    public boolean shown() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public void hide() {
        this.setVisibility(INVISIBLE);
    }

    public final Context getContext1() {
        return this.context;
    }

    public final boolean getInverted() {
        return this.inverted;
    }

    protected final TextView getTextView() {
        return this.pageNumView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isScrollable()) {
            return super.onTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Stops any fling and cancels a pending hide, so the document and the handle
                    // stay put while held.
                    this.pdfView.stopFling();
                    this.getHandler().removeCallbacks(this.hideRunnable);
                    if (this.pdfView.isSwipeVertical()) {
                        // Example: handle Y 300 and rawY 320 give touchOffset 20; a move to rawY
                        // 370 then places the handle at 350 before clamping.
                        this.touchOffset = event.getRawY() - this.getY();
                    } else {
                        this.touchOffset = event.getRawX() - this.getX();
                    }

                    if (this.pdfView.isSwipeVertical()) {
                        this.setPosition(event.getRawY() - this.touchOffset + this.relativePosition);
                        // relativePosition over the handle's own height works out to the handle's
                        // position plus the previous relativePosition, over the PDFView's height.
                        this.pdfView.setPositionOffset(this.relativePosition / (float) this.getHeight(), false);
                    } else {
                        this.setPosition(event.getRawX() - this.touchOffset + this.relativePosition);
                        this.pdfView.setPositionOffset(this.relativePosition / (float) this.getWidth(), false);
                    }

                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    // On release, the hide is scheduled and PDFView snaps to a page.
                    this.hideDelayed();
                    this.pdfView.performPageSnap();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (this.pdfView.isSwipeVertical()) {
                        this.setPosition(event.getRawY() - this.touchOffset + this.relativePosition);
                        this.pdfView.setPositionOffset(this.relativePosition / (float) this.getHeight(), false);
                    } else {
                        this.setPosition(event.getRawX() - this.touchOffset + this.relativePosition);
                        this.pdfView.setPositionOffset(this.relativePosition / (float) this.getWidth(), false);
                    }

                    return true;
                case MotionEvent.ACTION_OUTSIDE:
                default:
                    return super.onTouchEvent(event);
            }
        }
    }

    @Override
    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // Skips setText when the shown text already equals the new number.
        if (!Intrinsics.areEqual(this.pageNumView.getText(), text)) {
            this.pageNumView.setText(text);
        }

    }

    @Override
    public void setScroll(float position) {
        // A hidden handle is shown; a visible one has its pending hide cancelled, so it stays up
        // while the document scrolls.
        if (!this.shown()) {
            this.show();
        } else {
            this.getHandler().removeCallbacks(this.hideRunnable);
        }

        // position is a fraction of the PDFView's size. For example, 0.25 on a 2000 px tall view
        // asks for 500, from which setPosition subtracts relativePosition.
        this.setPosition(this.pdfView.isSwipeVertical() ? (float) this.pdfView.getHeight() * position : (float) this.pdfView.getWidth() * position);
    }

    public final void setTextSize(int size) {
        this.pageNumView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) size);
    }

    /**
     * Affects what is shown only before setupLayout, which is where pageNumView is added as a
     * child.
     */
    protected final void setTextView(TextView textView) {
        this.pageNumView = textView;
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        int align;
        int width;
        int height;
        Drawable background;

        // When pdfView.isSwipeVertical() is true, the handle is handleWidth by handleHeight and sits on the left
        // or right edge. Otherwise the sizes swap and it sits on the top or bottom edge. inverted
        // picks the left or top side.
        if (pdfView.isSwipeVertical()) {
            width = this.handleWidth;
            height = this.handleHeight;
            if (this.inverted) {
                align = RelativeLayout.ALIGN_PARENT_LEFT;
                background = ContextCompat.getDrawable(this.getContext(), R.drawable.default_scroll_handle_left);
            } else {
                align = RelativeLayout.ALIGN_PARENT_RIGHT;
                background = ContextCompat.getDrawable(this.getContext(), R.drawable.default_scroll_handle_right);
            }
        } else {
            width = this.handleHeight;
            height = this.handleWidth;
            if (this.inverted) {
                align = RelativeLayout.ALIGN_PARENT_TOP;
                background = ContextCompat.getDrawable(this.getContext(), R.drawable.default_scroll_handle_top);
            } else {
                align = RelativeLayout.ALIGN_PARENT_BOTTOM;
                background = ContextCompat.getDrawable(this.getContext(), R.drawable.default_scroll_handle_bottom);
            }
        }

        this.setBackground(background);
        LayoutParams lp = new LayoutParams(Util.getDP(this.getContext(), width), Util.getDP(this.getContext(), height));
        lp.setMargins(0, 0, 0, 0);
        LayoutParams tvlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centres the page number in the handle.
        tvlp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(this.pageNumView, tvlp);
        lp.addRule(align);
        pdfView.addView(this, lp);
        // pdfView is set last, so isScrollable stays false until the handle has been added.
        this.pdfView = pdfView;
    }
}
