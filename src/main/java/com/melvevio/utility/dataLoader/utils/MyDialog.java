/*
 * Shows a full-screen grid of promotional images from an AdConfig. It picks one of four layouts by
 * adConfig.adCount and loads each ad's imageUrl with Glide into its slot. Counts 1, 2, and 3 or 4
 * pick relativeLayout1, linearLayout2 and linearLayout4; every other value picks linearLayout6. A
 * count of 3 or 5 hides the spare seventh or thirteenth slot. Each load hides its slot's progress
 * bar and adds to the static loadedCount, and tapping an image opens the matching ad's linkUrl
 * while imgCancel dismisses.
 */
package com.melvevio.utility.dataLoader.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvevio.utility.dataLoader.model.AdConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.jungle.adventure.world.R;

public class MyDialog extends Dialog {


    /**
     * Kept from the constructor as the Glide request scope and as the context that starts link
     * intents.
     */
    public Context context;
    /**
     * Read in onCreate and onViewClicked; ads must hold as many entries as the slots the chosen
     * layout loads, e.g. six for any adCount of 0, negative, or 6 and above.
     */
    private AdConfig adConfig;
    /**
     * Static, so every MyDialog instance shares it and it keeps counting across dialogs; nothing
     * here resets it. Example: a two-ad dialog shown twice with all four images ready leaves it at
     * 4.
     */
    public static int loadedCount = 0;
    @BindView(R.id.imgCancel)
    ImageView imgCancel;
    /**
     * img1 with progressBar1 is the only slot loaded when relativeLayout1 is the visible layout.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    /**
     * Slots 2 and 3 are loaded for the two-ad layout, linearLayout2.
     */
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    /**
     * Slots 4 to 7 serve linearLayout4; slot 7 is hidden when adCount is 3.
     */
    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.progressBar5)
    ProgressBar progressBar5;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.progressBar6)
    ProgressBar progressBar6;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.progressBar7)
    ProgressBar progressBar7;
    @BindView(R.id.img7)
    ImageView img7;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    /**
     * Slots 8 to 13 serve linearLayout6; slot 13 is hidden when adCount is 5.
     */
    @BindView(R.id.progressBar8)
    ProgressBar progressBar8;
    @BindView(R.id.img8)
    ImageView img8;
    @BindView(R.id.progressBar9)
    ProgressBar progressBar9;
    @BindView(R.id.img9)
    ImageView img9;
    @BindView(R.id.progressBar10)
    ProgressBar progressBar10;
    @BindView(R.id.img10)
    ImageView img10;
    @BindView(R.id.progressBar11)
    ProgressBar progressBar11;
    @BindView(R.id.img11)
    ImageView img11;
    @BindView(R.id.progressBar12)
    ProgressBar progressBar12;
    @BindView(R.id.img12)
    ImageView img12;
    @BindView(R.id.progressBar13)
    ProgressBar progressBar13;
    @BindView(R.id.img13)
    ImageView img13;
    @BindView(R.id.linearLayout6)
    LinearLayout linearLayout6;

    /**
     * Only stores its arguments; views and image loads wait for onCreate, so adConfig must be
     * complete before the dialog is shown.
     */
    public MyDialog(Context context, AdConfig adConfig  ) {
        super(context, R.style.CustomAlertDialog);
        this.context = context;
        this.adConfig = adConfig;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate custom_ads before binding, because the binding looks up every id in it and
        // throws on a missing one.
        setContentView(R.layout.custom_ads);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // From here on, every @BindView field is set and each image, imgCancel and linearLayout6
        // send taps to onViewClicked.
        ButterKnife.bind(this);


        // Pick the layout that fits the number of ads
        if (adConfig.adCount == 1) {
            // Exactly one container is left visible in each branch, and the checks below read
            // these visibilities back.
            relativeLayout1.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout4.setVisibility(View.GONE);
            linearLayout6.setVisibility(View.GONE);
        } else if (adConfig.adCount == 2) {
            relativeLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
            linearLayout4.setVisibility(View.GONE);
            linearLayout6.setVisibility(View.GONE);
        } else if (adConfig.adCount == 3 || adConfig.adCount == 4) {
            relativeLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout4.setVisibility(View.VISIBLE);
            linearLayout6.setVisibility(View.GONE);
        } else {
            // Reached for 0, negative values and any count of 5 or more, so a count of 8 still
            // shows only the first six ads.
            relativeLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout4.setVisibility(View.GONE);
            linearLayout6.setVisibility(View.VISIBLE);
        }
        // This chain branches on the visibilities set above rather than on adCount, so both chains
        // must change together. Mapping: count 1 gives relativeLayout1, 2 gives linearLayout2, 3
        // or 4 gives linearLayout4, and anything else gives linearLayout6.
        if (relativeLayout1.getVisibility() == View.VISIBLE) {

            // DiskCacheStrategy.ALL caches both the source and the transformed image on disk. The
            // listener returns false, so Glide still sets the drawable into img1 itself.
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(0).imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onResourceReady() {
                    // Only this callback hides the spinner, so an image that never becomes ready
                    // leaves its progress bar showing and adds nothing to loadedCount.
                    progressBar1.setVisibility(View.GONE);
                    loadedCount++;
                    return false;
                }
            }).into(this.img1);
        } else if (linearLayout2.getVisibility() == View.VISIBLE) {

            // The two-ad loads use Glide's default options, without the disk-cache setting applied
            // in the one-, three- and four-ad branches.
            Glide.with(context).load(adConfig.ads.get(0).imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onResourceReady() {
                    progressBar2.setVisibility(View.GONE);
                    loadedCount++;
                    return false;
                }
            }).into(img2);
            // Second ad, index 1, goes into img3, so ads needs two entries here.
            Glide.with(context).load(adConfig.ads.get(1).imageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onResourceReady() {
                    progressBar3.setVisibility(View.GONE);
                    loadedCount++;
                    return false;
                }
            }).into(this.img3);
        } else if (linearLayout4.getVisibility() == View.VISIBLE) {
            if (adConfig.adCount == 3) {
                // With three ads, the fourth slot and its spinner are hidden, and ads 0 to 2 fill
                // img4 to img6.
                img7.setVisibility(View.GONE);
                progressBar7.setVisibility(View.GONE);
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(0).imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady() {
                        progressBar4.setVisibility(View.GONE);
                        loadedCount++;
                        return false;
                    }
                }).into(img4);
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(1).imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady() {
                        progressBar5.setVisibility(View.GONE);
                        loadedCount++;
                        return false;
                    }
                }).into(img5);
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(2).imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady() {
                        progressBar6.setVisibility(View.GONE);
                        loadedCount++;
                        return false;
                    }
                }).into(this.img6);
            } else {
                // With four ads, slot 7 is set visible explicitly before ads 0 to 3 fill img4 to
                // img7.
                img7.setVisibility(View.VISIBLE);
                progressBar7.setVisibility(View.VISIBLE);

                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(0).imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady() {
                        progressBar4.setVisibility(View.GONE);
                        loadedCount++;
                        return false;
                    }
                }).into(img4);
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(1).imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady() {
                        progressBar5.setVisibility(View.GONE);
                        loadedCount++;
                        return false;
                    }
                }).into(img5);
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(2).imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady() {
                        progressBar6.setVisibility(View.GONE);
                        loadedCount++;
                        return false;
                    }
                }).into(img6);
                // Fourth ad, index 3, is read only on the count-4 path, so ads needs four entries
                // there.
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).load(adConfig.ads.get(3).imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onResourceReady() {
                        progressBar7.setVisibility(View.GONE);
                        loadedCount++;
                        return false;
                    }
                }).into(img7);

            }
        } else {
            // Always true at this point, because the first chain makes linearLayout6 the only
            // visible container whenever the other three are gone.
            if (linearLayout6.getVisibility() == View.VISIBLE) {
                if (adConfig.adCount == 5) {
                    // Five ads fill img8 to img12, so slot 13 and its spinner are hidden.
                    img13.setVisibility(View.GONE);
                    progressBar13.setVisibility(View.GONE);

                    // The six-slot loads also use Glide's defaults, without the disk-cache option.
                    Glide.with(context).load(adConfig.ads.get(0).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar8.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img8);
                    Glide.with(context).load(adConfig.ads.get(1).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar9.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img9);
                    Glide.with(context).load(adConfig.ads.get(2).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar10.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img10);
                    Glide.with(context).load(adConfig.ads.get(3).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar11.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img11);
                    Glide.with(context).load(adConfig.ads.get(4).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar12.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img12);
                } else {
                    // Any other count that reaches this layout loads six ads, indices 0 to 5, so a
                    // count of 0 or of 6 and up needs at least six list entries.
                    img13.setVisibility(View.VISIBLE);
                    progressBar13.setVisibility(View.VISIBLE);

                    Glide.with(context).load(adConfig.ads.get(0).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar8.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img8);
                    Glide.with(context).load(adConfig.ads.get(1).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar9.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img9);
                    Glide.with(context).load(adConfig.ads.get(2).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar10.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img10);
                    Glide.with(context).load(adConfig.ads.get(3).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar11.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img11);
                    Glide.with(context).load(adConfig.ads.get(4).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar12.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img12);
                    // Sixth ad, index 5, goes into img13.
                    Glide.with(context).load(adConfig.ads.get(5).imageUrl).listener(new RequestListener<Drawable>() {
                        @Override
                        public final boolean onResourceReady() {
                            progressBar13.setVisibility(View.GONE);
                            loadedCount++;
                            return false;
                        }
                    }).into(img13);
                }
            }
        }
    }

    /**
     * The id list must match the cases below. linearLayout6 is listed but has no case, so a tap on
     * the container's own area matches nothing and does nothing.
     */
    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12, R.id.img13, R.id.imgCancel, R.id.linearLayout6})
    public void onViewClicked(View view) {
        // Each image case opens the linkUrl of the ad loaded into that image with an ACTION_VIEW
        // intent. Each index must exist in the list, or the tap throws. Example: img13 reads
        // ads.get(5), which needs six entries.
        switch (view.getId()) {
            case R.id.img1:

                // img1 is the one-ad slot and opens the first ad; if no installed app handles the
                // URI, startActivity throws ActivityNotFoundException, which nothing here catches.
                Uri uri = Uri.parse(adConfig.ads.get(0).linkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;

            case R.id.img2:

                // img2 and img3 are the two-ad slots and open ads 0 and 1.
                uri = Uri.parse(adConfig.ads.get(0).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;

            case R.id.img3:

                uri = Uri.parse(adConfig.ads.get(1).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;

            case R.id.img4:

                // img4 to img7 map to ads 0 to 3 in the four-slot layout.
                uri = Uri.parse(adConfig.ads.get(0).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;
            case R.id.img5:

                uri = Uri.parse(adConfig.ads.get(1).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;

            case R.id.img6:

                uri = Uri.parse(adConfig.ads.get(2).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;


            case R.id.img7:

                uri = Uri.parse(adConfig.ads.get(3).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;


            case R.id.img8:

                // img8 to img13 map to ads 0 to 5 in the six-slot layout.
                uri = Uri.parse(adConfig.ads.get(0).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;


            case R.id.img9:

                uri = Uri.parse(adConfig.ads.get(1).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;

            case R.id.img10:

                uri = Uri.parse(adConfig.ads.get(2).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;


            case R.id.img11:

                uri = Uri.parse(adConfig.ads.get(3).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;


            case R.id.img12:

                uri = Uri.parse(adConfig.ads.get(4).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;

            case R.id.img13:

                uri = Uri.parse(adConfig.ads.get(5).linkUrl);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
                break;
            case R.id.imgCancel:

                // Closes the dialog without opening any ad link.
                this.dismiss();
                break;
        }
    }
}
