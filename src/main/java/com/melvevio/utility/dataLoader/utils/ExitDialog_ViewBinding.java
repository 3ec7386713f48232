/*
 * Connects an ExitDialog to the buttons in its view tree. The constructor finds btnClose,
 * btnmoregames, btnNo and btnYes under source and sends each click to the dialog's onViewClicked.
 * It keeps each view so unbind can detach the listener later. The listeners are
 * DebouncingOnClickListener instances, so repeat clicks fired in quick succession are dropped.
 * unbind may run once per binding; a second call throws.
 */
package com.melvevio.utility.dataLoader.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.jungle.adventure.world.R;

/**
 * T accepts ExitDialog or a subclass; only onViewClicked is called on it, so no dialog fields are
 * written.
 */
public class ExitDialog_ViewBinding<T extends ExitDialog> implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeat unbind is detected.
     */
    protected T target;
    private View btnCloseView;
    private View btnMoreGamesView;
    private View btnNoView;
    private View btnYesView;

    public ExitDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the string only names what
        // needed the view, for that error message.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
        this.btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnmoregames, "method 'onViewClicked'");
        this.btnMoreGamesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNo, "method 'onViewClicked'");
        this.btnNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnYes, "method 'onViewClicked'");
        this.btnYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the null check and the rest of the method use the same reference.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Removing each listener stops the button from calling back into the dialog, and nulling
        // the field drops this object's hold on the view.
        this.btnCloseView.setOnClickListener(null);
        this.btnCloseView = null;
        this.btnMoreGamesView.setOnClickListener(null);
        this.btnMoreGamesView = null;
        this.btnNoView.setOnClickListener(null);
        this.btnNoView = null;
        this.btnYesView.setOnClickListener(null);
        this.btnYesView = null;
        // Cleared last, so a second unbind fails the check above.
        this.target = null;
    }
}
