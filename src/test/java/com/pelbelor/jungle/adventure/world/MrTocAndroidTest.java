/*
 * Robolectric tests of the MrTocAndroid activity, run against the config and images that Host
 * serves from stubs/server. Each test starts a fresh activity after resetting the static flags an
 * earlier test may have left, then drives it through sendMessage, listener calls and dialog taps,
 * settling the main looper and background loads after each step. Assertions read the game's screen
 * and static flags, dialog state, started intents, Robolectric's logs and toasts, and the coin
 * count in Preferences.
 */
package com.pelbelor.jungle.adventure.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jungle.game.core.MrTocGame;
import com.jungle.game.core.ShopScreen;
import com.melvevio.utility.dataLoader.DataLoader;
import com.melvevio.utility.dataLoader.model.AdConfig;
import com.melvevio.utility.dataLoader.model.AdEntry;
import com.melvevio.utility.dataLoader.utils.MyDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MrTocAndroidTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MrTocAndroid activity;
    private Intent splash;

    @Before
    public void start() throws Exception {
        // Static state outlives each activity, so the splash flag, the ads flag and the image
        // count are cleared before setup. Settling lets the config fetch and the ad loads finish,
        // and the splash intent is taken here so that later started() calls see only what a test
        // starts.
        Host.serve();
        SplashActivity.splashShown = false;
        MrTocAndroid.adsFullReceived = false;
        MyDialog.loadedCount = 0;
        activity = Robolectric.buildActivity(MrTocAndroid.class).setup().get();
        Host.settle();
        splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @After
    public void serveStubs() {
        // Undoes the tests that serve an empty temporary folder instead.
        Host.root = Paths.get("stubs/server");
    }

    @Test
    public void startRunsTheGameShowsTheSplashOnceAndLoadsConfigAndAds() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MrTocGame.started && MrTocGame.loaded);
        assertSame(game().shopScreen, game().getScreen());
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // 3 is the adCount of the served config, so the fetched config has reached userData.
        assertEquals(3, activity.userData.adCount);
        assertTrue(MrTocAndroid.adsFullReceived && MrTocGame.fullAdsReceived);
        assertTrue(DataLoader.interstitialAd.isLoaded());
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains("YOUR_ADMOB_APP_ID"));
        assertTrue(ReflectionHelpers.<RewardedVideoAd>getField(activity, "rewardedAd").isLoaded());

        // splashShown stays true for the whole process, so a second activity starts no splash.
        Robolectric.buildActivity(MrTocAndroid.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // Advancing the looper by SPLASH_DELAY runs the posted finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        assertTrue(splashActivity.isFinishing());
    }

    @Test
    public void messagesShowAdsReinitAndSetFlags() throws Exception {
        AdsManager ads = ReflectionHelpers.getField(activity, "adsManager");
        for (int message : new int[] {111, 117}) {
            // Each message should show the loaded full-screen ad. Closing it starts a reload, so
            // the shown ad is no longer loaded and AdsManager holds a new, loaded ad with
            // fullAdsReceived set again.
            InterstitialAd shown = ads.fullScreenAd;
            send(message);
            assertFalse(shown.isLoaded());
            assertNotSame(shown, ads.fullScreenAd);
            assertTrue(ads.fullScreenAd.isLoaded() && MrTocGame.fullAdsReceived);
        }
        // Without its own ad, showAds shows the config's interstitial, whose closing asks to exit.
        ads.fullScreenAd = null;
        send(118);
        assertTrue(activity.exitDialog.isShowing());
        // While adsFullReceived is still true, message 1 should start no load; once the flag is
        // cleared, the next message 1 loads a new ad.
        send(1);
        assertNull(ads.fullScreenAd);
        MrTocAndroid.adsFullReceived = false;
        send(1);
        assertTrue(ads.fullScreenAd.isLoaded());

        send(112);
        assertEquals(2, activity.adRequestCount);
        MrTocGame.forceFullAds = true;
        // Message 125 is expected to clear forceFullAds.
        send(125);
        assertFalse(MrTocGame.forceFullAds);
        activity.exitDialog.dismiss();
        // None of these messages should open the exit dialog, finish the activity or leave the
        // shop screen.
        for (int message : new int[] {113, 114, 115, 124}) {
            send(message);
        }
        assertFalse(activity.exitDialog.isShowing() || activity.isFinishing());
        assertSame(game().shopScreen, game().getScreen());
    }

    @Test
    public void exitShowsTheDialogOrTheLoadedInterstitialByConfig() throws Exception {
        // Without a config, and with a config whose video flag is off, message 119 goes straight
        // to the exit dialog and shows no interstitial.
        activity.userData = null;
        send(119);
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.dismiss();
        activity.onConfigLoaded(config(false, true, 1, "ad1.png"));
        send(119);
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.dismiss();
        assertEquals(0, interstitialsShown());

        // Video only: the config's interstitial when loaded, whose closing asks to exit; else the dialog.
        activity.onConfigLoaded(config(true, false, 1, "ad1.png"));
        send(119);
        assertEquals(1, interstitialsShown());
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.dismiss();
        activity.onConfigLoaded(config(true, false, 1, "ad1.png"));
        // A fresh InterstitialAd is not loaded, so the exit falls back to the dialog and the count
        // of shown interstitials stays at 1.
        DataLoader.interstitialAd = new InterstitialAd(activity);
        send(119);
        assertEquals(1, interstitialsShown());
        assertTrue(activity.exitDialog.isShowing());
    }

    @Test
    public void crossPromotionGoesFirstThenTheExitDialog() throws Exception {
        // With both flags on and two reachable images, 119 opens the cross-promotion dialog, and
        // one second of looper time lets both images load.
        activity.onConfigLoaded(config(true, true, 2, "ad2.png"));
        send(119);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.videoDialog.isShowing());
        assertEquals(2, MyDialog.loadedCount);
        tap(activity.videoDialog, "imgCancel");
        assertFalse(activity.videoDialog.isShowing());
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.dismiss();

        // Nothing loaded within a second: the dialog gives way to the ads, then to the exit dialog.
        MyDialog.loadedCount = 0;
        AdsManager ads = ReflectionHelpers.getField(activity, "adsManager");
        InterstitialAd shown = ads.fullScreenAd;
        // missing.png is absent from the served folder, so Host answers 404 and no image loads;
        // after a second the dialog should close, the full-screen ad should be shown and the exit
        // dialog should open.
        activity.onConfigLoaded(config(true, true, 2, "missing.png"));
        send(119);
        assertTrue(activity.videoDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.videoDialog.isShowing() || shown.isLoaded());
        assertTrue(activity.exitDialog.isShowing());
    }

    @Test
    public void exitDialogButtons() throws Exception {
        // Each button should close the dialog; started() then checks that the three taps started
        // exactly one activity, the developer page.
        for (String button : new String[] {"btnNo", "btnClose", "btnmoregames"}) {
            activity.showExitDialog();
            tap(activity.exitDialog, button);
            assertFalse(activity.exitDialog.isShowing());
        }
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", started().getDataString());
        activity.showExitDialog();
        tap(activity.exitDialog, "btnYes");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crossPromotionDialogLaysOutEachCountAndOpensEachAdsLink() throws Exception {
        // Row count-1 lists the container expected to show for that ad count, then its image ids
        // in ad order; counts 4 and 6 reuse the containers of 3 and 5 with one more image.
        String[][] layouts = {{"relativeLayout1", "img1"}, {"linearLayout2", "img2", "img3"},
                {"linearLayout4", "img4", "img5", "img6"}, {"linearLayout4", "img4", "img5", "img6", "img7"},
                {"linearLayout6", "img8", "img9", "img10", "img11", "img12"},
                {"linearLayout6", "img8", "img9", "img10", "img11", "img12", "img13"}};
        for (int count = 1; count <= 6; count++) {
            MyDialog.loadedCount = 0;
            MyDialog dialog = new MyDialog(activity, config(true, true, count, "ad3.png"));
            dialog.show();
            Host.settle();
            String[] layout = layouts[count - 1];
            assertEquals(count, MyDialog.loadedCount);
            assertTrue(view(dialog, layout[0]).isShown());
            for (int i = 1; i < layout.length; i++) {
                assertNotNull(((ImageView) view(dialog, layout[i])).getDrawable());
                // Each image's progress bar shares its number, as img4 and progressBar4 do, and
                // should be hidden once the image has loaded.
                assertFalse(view(dialog, layout[i].replace("img", "progressBar")).isShown());
                tap(dialog, layout[i]);
                // Image i of a row opens the link of ad i-1, because config numbers its links from
                // 0: img8 in the last row opens ad0.
                assertEquals(layout[i], "https://example.com/ad" + (i - 1), started().getDataString());
            }
            // For counts 3 and 5, the extra image of the shared container stays hidden.
            if (count == 3 || count == 5) {
                assertFalse(view(dialog, count == 3 ? "img7" : "img13").isShown());
            }
            tap(dialog, "imgCancel");
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void dataLoaderHandsTheConfigOrNullToTheMainThread() throws Exception {
        final List<Object> heard = new ArrayList<>();
        // A call off the main thread records a marker string, so the cast of the first entry fails
        // if the config arrived on another thread.
        DataLoader loader = new DataLoader(activity, new DataLoader.Listener() {
            public void onConfigLoaded(AdConfig config) {
                heard.add(Looper.myLooper() == Looper.getMainLooper() ? config : "off the main thread");
            }

            public void onExitRequested() {
            }

            public void onAdsReady() {
            }

            public void onAdsFailed() {
            }
        });
        loader.load();
        Host.settle();
        AdConfig served = (AdConfig) heard.get(0);
        assertTrue(served.videoEnabled && served.interstitialEnabled);
        assertEquals(3, served.ads.size());
        assertEquals("http://localhost:8765/ad2.png", served.ads.get(1).imageUrl);
        assertEquals("https://example.com/ad2", served.ads.get(1).linkUrl);

        // The empty folder makes the fetch fail, and the file written next is not JSON, so both
        // loads are expected to hand null to the listener.
        Host.root = folder.getRoot().toPath();
        loader.load();
        Host.settle();
        // The file is written only after the second load has settled, so that load saw an empty
        // folder.
        Files.write(folder.newFile("ad_config.json").toPath(), "not json".getBytes());
        loader.load();
        Host.settle();
        assertEquals(3, heard.size());
        assertNull(heard.get(1));
        assertNull(heard.get(2));

        // onExitRequested should leave userData as the same object.
        AdConfig config = activity.userData;
        activity.onExitRequested();
        Host.settle();
        assertSame(config, activity.userData);
    }

    @Test
    public void rewardedVideoRewardsTheShopWhenCurrentOrIsUnavailable() throws Exception {
        Preferences preferences = Gdx.app.getPreferences(ShopScreen.PREFERENCES);
        // With the shop screen current, each message 123 adds VIDEO_REWARD, so two calls give 2 ×
        // 50 = 100 coins; with no screen set, the count stays at 100.
        send(123);
        send(123);
        assertEquals(2 * ShopScreen.VIDEO_REWARD, preferences.getInteger(ShopScreen.COINS, 0));
        game().setScreen(null);
        send(123);
        assertEquals(2 * ShopScreen.VIDEO_REWARD, preferences.getInteger(ShopScreen.COINS, 0));

        // A video closed before its reward, or a request after a failed load, starts a new load.
        game().setScreen(game().shopScreen);
        // The listener is read by reflection from the activity's rewarded ad. unloadedVideo puts a
        // fresh, unloaded instance with that listener in its place, so isLoaded shows whether a
        // new load ran.
        RewardedVideoAdListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "rewardedAd"), "listener");
        RewardedVideoAd closed = unloadedVideo(listener);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
        Host.settle();
        assertTrue(closed.isLoaded());
        RewardedVideoAd failed = unloadedVideo(listener);
        listener.onRewardedVideoAdFailedToLoad(3);
        send(123);
        // After the failed load, 123 should show a toast, mark the shop's video unavailable, pay
        // nothing and start a new load.
        assertEquals("Video not available", ShadowToast.getTextOfLatestToast());
        assertFalse(game().shopScreen.videoAvailable);
        assertEquals(2 * ShopScreen.VIDEO_REWARD, preferences.getInteger(ShopScreen.COINS, 0));
        assertTrue(failed.isLoaded());
    }

    private RewardedVideoAd unloadedVideo(RewardedVideoAdListener listener) {
        RewardedVideoAd video = MobileAds.getRewardedVideoAdInstance(activity);
        video.setRewardedVideoAdListener(listener);
        ReflectionHelpers.setField(activity, "rewardedAd", video);
        return video;
    }

    @Test
    public void storePagesOpen() throws Exception {
        // 121 opens the web store page and 122 the market URI, both for this app's package.
        send(121);
        assertEquals("https://play.google.com/store/apps/details?id=com.pelbelor.jungle.adventure.world",
                started().getDataString());
        send(122);
        assertEquals("market://details?id=com.pelbelor.jungle.adventure.world", started().getDataString());
    }

    @Test
    public void analyticsLogsSelectContentAndSkipsAnEmptyId() {
        activity.sendEvent("level_up");
        activity.trackScreen("Shop");
        activity.sendEvent("");
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG);
        assertEquals(2, events.size());
        // The lookaheads match the keys in any order within the logged event; the empty event id
        // logs nothing, so only two items are logged.
        assertTrue(events.get(0).msg.matches("event select_content(?=.*item_id=level_up)(?=.*content_type=EventName).*"));
        assertTrue(events.get(1).msg.matches("event select_content(?=.*item_name=Shop)(?=.*content_type=GoToScreen).*"));
    }

    private static int interstitialsShown() {
        // Counts the "interstitial shown" lines logged under the Ads tag so far in the test.
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown += item.msg.equals("interstitial shown") ? 1 : 0;
        }
        return shown;
    }

    private MrTocGame game() {
        // The game is reached through libGDX's application listener, which the activity set up.
        return (MrTocGame) Gdx.app.getApplicationListener();
    }

    private void send(int message) throws Exception {
        // Settling after each message lets the shows, closes and reloads it starts finish before
        // the test asserts.
        activity.sendMessage(message);
        Host.settle();
    }

    private View view(Dialog dialog, String name) {
        // Ids are looked up by their resource name in the activity's package.
        return dialog.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private void tap(Dialog dialog, String name) throws Exception {
        // Settling first lets the dialog lay out and load its images; settling afterwards lets the
        // click's effects finish.
        Host.settle();
        view(dialog, name).performClick();
        Host.settle();
    }

    /**
     * The one activity started since the last call.
     */
    private Intent started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if a second activity was started since the last call.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return intent;
    }

    private static AdConfig config(boolean video, boolean interstitial, int count, String image) {
        // Builds count entries, all using the same image from Host, with links numbered from 0:
        // count 2 gives ad0 and ad1.
        AdConfig config = new AdConfig();
        config.videoEnabled = video;
        config.interstitialEnabled = interstitial;
        config.adCount = count;
        config.ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AdEntry entry = new AdEntry();
            entry.imageUrl = "http://localhost:" + Host.PORT + "/" + image;
            entry.linkUrl = "https://example.com/ad" + i;
            config.ads.add(entry);
        }
        return config;
    }
}
