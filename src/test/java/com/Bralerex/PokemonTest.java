package com.Bralerex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PokemonTest {
	ActivityController<Pokemon> controller = Robolectric.buildActivity(Pokemon.class).setup();
	Pokemon game = controller.get();

	void click(int id) {
		game.findViewById(id).performClick();
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	String lastMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void mainMenuShowsItsFourButtonsAndHelpAndExit() {
		System.out.println("Main menu: " + text(R.id.btn_start) + " | " + text(R.id.btn_load) + " | "
				+ text(R.id.btn_help) + " | " + text(R.id.btn_exit));
		assertEquals("Start", text(R.id.btn_start));
		assertEquals("Load", text(R.id.btn_load));
		assertEquals("Help", text(R.id.btn_help));
		assertEquals("Exit", text(R.id.btn_exit));
		click(R.id.btn_help);
		assertTrue(lastMessage().startsWith("This is a simple help"));
		click(R.id.btn_exit);
		assertTrue(game.isFinishing());
	}
}
