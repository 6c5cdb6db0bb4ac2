/*
 * Runs the app under Robolectric the way a person would use it and checks each screen it reaches.
 * The start helper launches the launcher activity. The click and tap helpers perform a click, then
 * build whichever activity that click started. The texts helper reads the labels of the rows that
 * are laid out, and page returns the reader's last loaded URL after checking that it names a real
 * asset. Every test begins again from a fresh launch, so no state passes between tests.
 */
package com.pririvik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Bean.LoseWeight;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Prefix of every reader URL; page cuts it off to get the asset-relative path.
	 */
	private static final String ASSET = "file:///android_asset/";

	/**
	 * Builds the activity class the intent names, passing the intent, and runs it through setup so
	 * it is created, started and resumed as in a real launch; asSubclass throws ClassCastException
	 * if that class is not an Activity.
	 */
	private static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static Activity start() throws Exception {
		return open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pririvik"));
	}

	/**
	 * getNextStartedActivity returns and consumes the intent the click recorded; if the click
	 * started nothing it returns null and open fails with NullPointerException.
	 */
	private static Activity click(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** Taps the row or cell at position in the activity's list or grid. */
	private static Activity tap(Activity from, int listId, int position) throws Exception {
		AbsListView list = (AbsListView) from.findViewById(listId);
		// The position doubles as the item id; getChildAt only reaches laid-out rows, and a list
		// that has not scrolled has child index equal to adapter position.
		list.performItemClick(list.getChildAt(position), position, position);
		return open(shadowOf(from).getNextStartedActivity());
	}

	private static List<String> texts(Activity activity, int listId, int textId) {
		AbsListView list = (AbsListView) activity.findViewById(listId);
		List<String> texts = new ArrayList<String>();
		// Only rows that are actually laid out count, so entries beyond the visible area would not
		// appear.
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
		}
		return texts;
	}

	private static String page(Activity reader) throws Exception {
		String url = shadowOf((WebView) reader.findViewById(R.id.webview)).getLastLoadedUrl();
		reader.getAssets().open(url.substring(ASSET.length())).close();
		return url;
	}

	private static void back(Activity activity) {
		// Both halves of the key press are sent, so a handler in either onKeyDown or onKeyUp sees
		// it; idle then runs work posted to the main looper, such as showing a dialog or
		// finishing.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void job1_startShowsTheFourCategories() throws Exception {
		Activity main = start();
		assertTrue(main instanceof main);
		// ids[i] must show words[i]; the two arrays are paired by index.
		int[] ids = { R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d };
		String[] words = { "单身星座", "单身百科", "单身攻略", "单身情感天地" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(words[i], ((TextView) main.findViewById(ids[i])).getText().toString());
		}
	}

	@Test
	public void job2_gridShowsEachEntryWithItsPicture() throws Exception {
		Activity grid = click(start(), R.id.btn_a);
		assertTrue(grid instanceof grid_UI);
		assertEquals(Arrays.asList("白羊座", "金牛座", "双子座"), texts(grid, R.id.gride, R.id.grid_text));
		AbsListView cells = (AbsListView) grid.findViewById(R.id.gride);
		for (int i = 0; i < cells.getChildCount(); i++) {
			ImageView image = (ImageView) cells.getChildAt(i).findViewById(R.id.GridImage);
			// baiyang.JPG is 600 px tall: the cell decodes it at half size.
			assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() < 600);
		}
	}

	@Test
	public void job3_listsShowTheirOwnEntriesInOrder() throws Exception {
		Activity main = start();
		int[] ids = { R.id.btn_b, R.id.btn_c, R.id.btn_d };
		// names[i] holds the expected rows for ids[i]; each click consumes its own started intent,
		// so the same main can be reused.
		List<?>[] names = { Arrays.asList("单身的好处", "单身的烦恼"),
				Arrays.asList("如何认识新朋友", "第一次约会"), Arrays.asList("一个人的周末", "等待对的人") };
		for (int i = 0; i < ids.length; i++) {
			Activity list = click(main, ids[i]);
			assertTrue(list instanceof list_ui);
			assertEquals(names[i], texts(list, android.R.id.list, R.id.Name_text));
		}
	}

	@Test
	public void job4_gridCellOpensItsPage() throws Exception {
		// Cell 1 is the second entry, whose page is jinniu.htm.
		Activity reader = tap(click(start(), R.id.btn_a), R.id.gride, 1);
		assertTrue(reader instanceof ReadHtml);
		assertEquals(ASSET + "xingzuo/jinniu.htm", page(reader));
	}

	@Test
	public void job5_listRowOpensItsPage() throws Exception {
		Activity reader = tap(click(start(), R.id.btn_c), android.R.id.list, 1);
		assertEquals(ASSET + "gonglue/yuehui.htm", page(reader));
	}

	@Test
	public void job6_lastAndNextStepThroughTheList() throws Exception {
		Activity reader = tap(click(start(), R.id.btn_a), R.id.gride, 0);
		// From entry 0, two steps forward reach entry 2, and one step back returns to entry 1.
		reader.findViewById(R.id.btn_next).performClick();
		reader.findViewById(R.id.btn_next).performClick();
		assertEquals(ASSET + "xingzuo/shuangzi.htm", page(reader));
		reader.findViewById(R.id.btn_last).performClick();
		assertEquals(ASSET + "xingzuo/jinniu.htm", page(reader));
	}

	@Test
	public void job7_backWalksTheLinkHistoryThenCloses() throws Exception {
		Activity reader = tap(click(start(), R.id.btn_a), R.id.gride, 0);
		WebView webview = (WebView) reader.findViewById(R.id.webview);
		ShadowWebView web = shadowOf(webview);
		String link = ASSET + "xingzuo/jinniu.htm";
		// The host WebView keeps no history of its own: record each page as a real one would.
		web.pushEntryToHistory(page(reader));
		// A true return means the app's client loads the link itself in the same WebView, so the
		// next page call sees the link.
		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webview, link));
		assertEquals(link, page(reader));
		web.pushEntryToHistory(link);
		// With two history entries, the first back goes back one page and keeps the reader open;
		// the second back has nothing left to go back to and finishes it.
		back(reader);
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(reader.isFinishing());
		back(reader);
		assertTrue(reader.isFinishing());
	}

	@Test
	public void job8_backOnMainAsksBeforeLeaving() throws Exception {
		Activity main = start();
		back(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.alert_dialog_two_buttons_title),
				shadowOf(dialog).getTitle().toString());
		// The negative button dismisses the dialog only; the positive one, followed by an idle
		// looper, lets the finish run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(main.isFinishing());
		back(main);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void parseGivesAnEmptyListForAnUnknownCategoryOrAMissingFile() throws Exception {
		// main is built directly because parse is private and reached through reflection; no
		// launch intent is needed.
		Activity main = Robolectric.buildActivity(main.class).setup().get();
		Method parse = main.class.getDeclaredMethod("parse", String.class, String.class);
		parse.setAccessible(true);
		assertEquals(0, ((List<LoseWeight>) parse.invoke(main, Constant.xmlURL, "单身")).size());
		// A file that does not exist yields an empty list, not an exception.
		assertEquals(0, ((List<LoseWeight>) parse.invoke(main, "com/xml/none.xml", "单身星座")).size());
	}

	@Test
	public void readerStaysAtEitherEndWithAToast() throws Exception {
		Activity grid = click(start(), R.id.btn_a);
		// grid is kept so the second tap reuses it; the first started intent has already been
		// consumed.
		Activity reader = tap(grid, R.id.gride, 0);
		reader.findViewById(R.id.btn_last).performClick();
		assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
		assertEquals(ASSET + "xingzuo/baiyang.htm", page(reader));
		reader = tap(grid, R.id.gride, 2);
		reader.findViewById(R.id.btn_next).performClick();
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
		assertEquals(ASSET + "xingzuo/shuangzi.htm", page(reader));
	}
}
