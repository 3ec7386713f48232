/*
 * Connects a MyDialog to the views of its custom_ads content. The constructor finds each required
 * view under source and stores it in the dialog's package-visible field. For the thirteen images,
 * imgCancel and linearLayout6 it also installs a debouncing click listener that calls the dialog's
 * onViewClicked. The other three containers and all thirteen progress bars are only assigned.
 * unbind reverses this by nulling each field on the dialog, clearing each listener and then
 * dropping the target; a second call throws.
 */
package com.melvevio.utility.dataLoader.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.jungle.adventure.world.R;

/**
 * T accepts MyDialog or a subclass; fields are written through target, so they must stay
 * non-private in MyDialog and this class in the same package.
 */
public class MyDialog_ViewBinding<T extends MyDialog> implements Unbinder {
    /**
     * Null after unbind; the check in unbind uses this to reject a second call.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listeners; the dialog's own fields hold the same views
     * cast to their types.
     */
    private View imgCancelView;
    private View img1View;
    private View img2View;
    private View img3View;
    private View img4View;
    private View img5View;
    private View img6View;
    private View img7View;
    private View img8View;
    private View img9View;
    private View img10View;
    private View img11View;
    private View img12View;
    private View img13View;
    private View linearLayout6View;

    /**
     * source is the view tree to search; any missing id or wrong view type throws, so the layout
     * must declare every id listed here.
     */
    public MyDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string only names the field and method in the error thrown when the id
        // is missing.
        view = Utils.findRequiredView(source, R.id.imgCancel, "field 'imgCancel' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before storing it in the dialog's
        // field.
        target.imgCancel = Utils.castView(view, R.id.imgCancel, "field 'imgCancel'", ImageView.class);
        this.imgCancelView = view;
        // Every click goes through the dialog's single onViewClicked, which picks its action by
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
        this.img1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // relativeLayout1, like linearLayout2 and linearLayout4 below, is looked up and cast in
        // one step and gets no click listener.
        target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
        target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
        this.img2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
        target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
        this.img3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
        target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
        this.img4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
        target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
        this.img5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onViewClicked'");
        target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
        this.img6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img7, "field 'img7' and method 'onViewClicked'");
        target.img7 = Utils.castView(view, R.id.img7, "field 'img7'", ImageView.class);
        this.img7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img8, "field 'img8' and method 'onViewClicked'");
        target.img8 = Utils.castView(view, R.id.img8, "field 'img8'", ImageView.class);
        this.img8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img9, "field 'img9' and method 'onViewClicked'");
        target.img9 = Utils.castView(view, R.id.img9, "field 'img9'", ImageView.class);
        this.img9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img10, "field 'img10' and method 'onViewClicked'");
        target.img10 = Utils.castView(view, R.id.img10, "field 'img10'", ImageView.class);
        this.img10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img11, "field 'img11' and method 'onViewClicked'");
        target.img11 = Utils.castView(view, R.id.img11, "field 'img11'", ImageView.class);
        this.img11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img12, "field 'img12' and method 'onViewClicked'");
        target.img12 = Utils.castView(view, R.id.img12, "field 'img12'", ImageView.class);
        this.img12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img13, "field 'img13' and method 'onViewClicked'");
        target.img13 = Utils.castView(view, R.id.img13, "field 'img13'", ImageView.class);
        this.img13View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // linearLayout6 is the only container that is also clickable, matching its entry in the
        // dialog's @OnClick list.
        view = Utils.findRequiredView(source, R.id.linearLayout6, "field 'linearLayout6' and method 'onViewClicked'");
        target.linearLayout6 = Utils.castView(view, R.id.linearLayout6, "field 'linearLayout6'", LinearLayout.class);
        this.linearLayout6View = view;
        this.linearLayout6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Progress bars get no listener; onCreate reads all thirteen whichever layout is chosen,
        // so each must exist in the layout.
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
        target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
        target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
        target.progressBar5 = Utils.findRequiredViewAsType(source, R.id.progressBar5, "field 'progressBar5'", ProgressBar.class);
        target.progressBar6 = Utils.findRequiredViewAsType(source, R.id.progressBar6, "field 'progressBar6'", ProgressBar.class);
        target.progressBar7 = Utils.findRequiredViewAsType(source, R.id.progressBar7, "field 'progressBar7'", ProgressBar.class);
        target.progressBar8 = Utils.findRequiredViewAsType(source, R.id.progressBar8, "field 'progressBar8'", ProgressBar.class);
        target.progressBar9 = Utils.findRequiredViewAsType(source, R.id.progressBar9, "field 'progressBar9'", ProgressBar.class);
        target.progressBar10 = Utils.findRequiredViewAsType(source, R.id.progressBar10, "field 'progressBar10'", ProgressBar.class);
        target.progressBar11 = Utils.findRequiredViewAsType(source, R.id.progressBar11, "field 'progressBar11'", ProgressBar.class);
        target.progressBar12 = Utils.findRequiredViewAsType(source, R.id.progressBar12, "field 'progressBar12'", ProgressBar.class);
        target.progressBar13 = Utils.findRequiredViewAsType(source, R.id.progressBar13, "field 'progressBar13'", ProgressBar.class);
    }

    /**
     * After this runs, the dialog's view fields are null, so code that reads them, such as the
     * layout setup in onCreate, needs a fresh bind first.
     */
    @Override
    public void unbind() {
        // Read into a local so the null check and the field clearing use the same reference.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // For each clickable view: null the dialog's field, remove the listener so the view no
        // longer calls the dialog, then drop this object's reference.
        t.imgCancel = null;
        this.imgCancelView.setOnClickListener(null);
        this.imgCancelView = null;
        t.img1 = null;
        this.img1View.setOnClickListener(null);
        this.img1View = null;
        // The containers had no listener, so only the dialog's field is cleared.
        t.relativeLayout1 = null;
        t.img2 = null;
        this.img2View.setOnClickListener(null);
        this.img2View = null;
        t.img3 = null;
        this.img3View.setOnClickListener(null);
        this.img3View = null;
        t.linearLayout2 = null;
        t.img4 = null;
        this.img4View.setOnClickListener(null);
        this.img4View = null;
        t.img5 = null;
        this.img5View.setOnClickListener(null);
        this.img5View = null;
        t.img6 = null;
        this.img6View.setOnClickListener(null);
        this.img6View = null;
        t.img7 = null;
        this.img7View.setOnClickListener(null);
        this.img7View = null;
        t.linearLayout4 = null;
        t.img8 = null;
        this.img8View.setOnClickListener(null);
        this.img8View = null;
        t.img9 = null;
        this.img9View.setOnClickListener(null);
        this.img9View = null;
        t.img10 = null;
        this.img10View.setOnClickListener(null);
        this.img10View = null;
        t.img11 = null;
        this.img11View.setOnClickListener(null);
        this.img11View = null;
        t.img12 = null;
        this.img12View.setOnClickListener(null);
        this.img12View = null;
        t.img13 = null;
        this.img13View.setOnClickListener(null);
        this.img13View = null;
        t.linearLayout6 = null;
        this.linearLayout6View.setOnClickListener(null);
        this.linearLayout6View = null;
        // The progress bars likewise only lose the dialog's reference.
        t.progressBar1 = null;
        t.progressBar2 = null;
        t.progressBar3 = null;
        t.progressBar4 = null;
        t.progressBar5 = null;
        t.progressBar6 = null;
        t.progressBar7 = null;
        t.progressBar8 = null;
        t.progressBar9 = null;
        t.progressBar10 = null;
        t.progressBar11 = null;
        t.progressBar12 = null;
        t.progressBar13 = null;
        // Cleared last, so a later unbind fails the check at the top.
        this.target = null;
    }
}
