/*
 * Drives the Pokemon activity under Robolectric the way a player would. The helpers click only
 * enabled views and read texts, drawables and the alert dialogs the activity raises. They also
 * write its public fields to set up cash, hp, party and box contents that would otherwise take
 * long play. A view's presence tells which screen is up, since findViewById returns null for views
 * outside the current layout. Tests that need a fresh start, such as choosing a starter or loading
 * a save, replace game with a new activity, and a save written by one activity is read by the
 * next.
 */
package com.Bralerex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PokemonTest {
	/**
	 * JUnit builds a new test instance per test, so every test starts from a freshly created
	 * activity on the main menu.
	 */
	Pokemon game = Robolectric.setupActivity(Pokemon.class);

	// clicks a view as a player can: only while it is enabled
	void click(int id) {
		View v = game.findViewById(id);
		// Failing here rather than clicking a disabled view catches buttons a player could not
		// press; the entry name makes the failure readable.
		assertTrue("enabled " + game.getResources().getResourceEntryName(id), v.isEnabled());
		v.performClick();
	}

	boolean enabled(int id) {
		return game.findViewById(id).isEnabled();
	}

	boolean shown(int id) {
		return game.findViewById(id) != null;
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	int image(int id) {
		// Reports which drawable resource the image came from, used to tell which city's map is
		// drawn.
		return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	String lastMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	// whether any dialog shown so far says this
	boolean said(String message) {
		// Walks every dialog shown since the test began, because a later dialog replaces the
		// latest one that lastMessage reads.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog
					&& shadowOf((AlertDialog) d).getMessage().toString().contains(message))
				return true;
		return false;
	}

	// Start, the first ball (Bulbasaur): the map of city 1
	void newGame() {
		click(R.id.btn_start);
		click(R.id.poke2);
	}

	// from the map of city 1: its poke center opens the game menu, whose Map draws the given city
	void toCity(int city) {
		// The city is set directly; the map is only redrawn for it when Map is pressed in the game
		// menu.
		game.number.city = city;
		click(R.id.map_9);
		click(R.id.btn_map);
	}

	// wins the battle now on screen with move 1: the opponent and its backups fall to one hit each
	void winBattle() {
		game.enim.hp = 1;
		// Backups sit at indices 1 to enim_number, with the current opponent held in enim.
		for (int i = 1; i <= game.enim_number; i++)
			game.enimpoke[i].hp = 1;
		// One click per opponent, at most enim_number + 1, stopping as soon as the battle button
		// leaves the screen at the end of the battle.
		for (int i = 0; i <= game.enim_number && shown(R.id.btn); i++)
			click(R.id.btn);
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

	@Test
	public void backKeyAsksAndOnlyOkExits() {
		// Cancel first, so the first round proves the activity keeps running, then OK, after which
		// it must be finishing.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertEquals("Do you want to exit?", lastMessage());
			assertFalse(game.isFinishing());
			AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
			question.getButton(button).performClick();
			// Lets the queued dismiss run before checking that the dialog closed.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(question.isShowing());
		}
		assertTrue(game.isFinishing());
	}

	@Test
	public void eachBallGivesItsStarterAtLevel3OnTheMapOfCity1() {
		int[] balls = { R.id.poke2, R.id.poke3, R.id.poke4 };
		String[] said = { "you got a Bulbasaur", "you got a Squirtle", "you got a charmander" };
		String[] names = { "bulbasuar", "squrtle", "charmender" };
		for (int i = 0; i < 3; i++) {
			// Each ball needs a new activity, since choosing a starter begins the game and changes
			// its state.
			game = Robolectric.setupActivity(Pokemon.class);
			click(R.id.btn_start);
			assertTrue(said("choose a pokeBall"));
			click(balls[i]);
			assertEquals(said[i], lastMessage());
			assertEquals(names[i], game.mypoke[0].name);
			assertEquals(3, game.my.lvl);
			assertEquals(game.my.max_hp, game.my.hp);
			assertEquals(100, game.number.cash);
			assertEquals(R.drawable.map1_01, image(R.id.map_1));
		}
	}

	@Test
	public void mapHealsAtThePokeCenterAndSendsTheFaintedThere() {
		newGame();
		for (int tile : new int[] { R.id.map_5, R.id.map_2, R.id.map_10 }) {
			// With zero stamina the gym, wild and trainer tiles all refuse and send the player to
			// heal.
			game.my.stamina = 0;
			click(tile);
			assertEquals("go to poke center", lastMessage());
		}
		click(R.id.map_9);
		assertEquals("All your Pokemons are in good shape now", lastMessage());
		// Healing gives the lead a quarter of its max hp as stamina and costs nothing, so cash
		// stays at the starting 100.
		assertEquals(game.my.max_hp / 4, game.mypoke[0].stamina);
		assertEquals("Cash:100", text(R.id.tv_cash));
		game.number.trainerbattle_no = 1;
		game.number.badges = 1;
		// Redrawing the map after one badge and one trainer win disables the beaten gym and
		// trainer tiles but keeps the wild tile open.
		click(R.id.btn_map);
		assertFalse(enabled(R.id.map_10));
		assertFalse(enabled(R.id.map_2));
		assertTrue(enabled(R.id.map_5));
	}

	@Test
	public void pokemartSellsOnlyWhatTheCashPays() {
		newGame();
		// 300 covers a pokeball but not a potion; 500 less the potion leaves 100, which buys
		// exactly one ball and ends at 0.
		game.number.cash = 300;
		click(R.id.map_6);
		assertTrue(enabled(R.id.buy_pokeball));
		assertFalse(enabled(R.id.buy_potion));
		click(R.id.pokemart_cancel);
		game.number.cash = 500;
		click(R.id.map_6);
		click(R.id.buy_potion);
		assertEquals("you bought a potion, your balance:100", lastMessage());
		assertFalse(enabled(R.id.buy_potion));
		click(R.id.buy_pokeball);
		assertEquals(0, game.number.cash);
		assertEquals(1, game.number.pokeballs);
		assertEquals(1, game.number.potion);
		assertFalse(enabled(R.id.buy_pokeball));
		click(R.id.pokemart_cancel);
		assertTrue(shown(R.id.map_1));
	}

	@Test
	public void wildBattleTradesBlowsThenReportsTheExpOnTheMap() {
		newGame();
		click(R.id.map_5);
		PokemonDetails wild = game.enim;
		assertTrue(wild.no == 5 || wild.no == 6 || wild.no == 1);
		assertTrue(wild.lvl >= 1 && wild.lvl <= 4);
		assertFalse(enabled(R.id.btn_usepokeball));
		// A large hp pool keeps the wild one alive through a single exchange, so both sides'
		// losses can be seen.
		wild.hp = wild.max_hp = 1000;
		int myHp = game.my.hp;
		click(R.id.btn1);
		assertTrue(wild.hp < 1000);
		assertTrue(game.my.hp < myHp);
		assertTrue(text(R.id.tv_bot).startsWith(wild.name + " used "));
		// The battle button stays disabled until the turn report is acknowledged with OK.
		assertFalse(enabled(R.id.btn));
		click(R.id.btn_ok);
		assertTrue(enabled(R.id.btn));
		wild.hp = 1;
		click(R.id.btn);
		// Exp is five per level of the beaten wild one.
		assertEquals("your bulbasuar gained " + wild.lvl * 5 + " exp", lastMessage());
		assertTrue(shown(R.id.map_1));
	}

	@Test
	public void pokeballCatchesALowWildOneIntoThePartyThenTheBoxAndAMissIsAnswered() {
		newGame();
		game.number.pokeballs = 3;
		click(R.id.map_5);
		// One above my.hp / 10 + my.lvl misses and lets the wild one hit back; exactly that value
		// catches it.
		game.enim.hp = game.my.hp / 10 + game.my.lvl + 1;
		int myHp = game.my.hp;
		click(R.id.btn_usepokeball);
		assertEquals("Wild pokemon was not caught", lastMessage());
		assertTrue(game.my.hp < myHp);
		click(R.id.btn_ok);
		game.enim.hp = game.my.hp / 10 + game.my.lvl;
		click(R.id.btn_usepokeball);
		assertEquals("The wild " + game.enim.name + " was caught", lastMessage());
		// N counts party members after the lead in slot 0, so the catch lands in mypoke[1].
		assertEquals(1, game.number.N);
		assertEquals(game.enim.name, game.mypoke[1].name);
		// A full party of N = 5 sends the next catch to the box, counted by TN.
		game.number.N = 5;
		for (int i = 2; i <= 5; i++)
			game.mypoke[i] = game.mypoke[0];
		click(R.id.map_5);
		game.enim.hp = 1;
		click(R.id.btn_usepokeball);
		assertEquals("transfered to box", lastMessage());
		assertEquals(1, game.number.TN);
		// With TN at 48 the box refuses the catch, yet the ball is still spent and the battle ends
		// on the map.
		game.number.TN = 48;
		game.number.pokeballs = 1;
		click(R.id.map_5);
		game.enim.hp = 1;
		click(R.id.btn_usepokeball);
		assertTrue(said("Box is full"));
		assertEquals(48, game.number.TN);
		assertEquals(0, game.number.pokeballs);
		assertTrue(shown(R.id.map_1));
	}

	@Test
	public void trainerBattleAgainstTheRivalsTeamPaysTheCity() {
		newGame();
		click(R.id.map_10);
		assertEquals("charmender", game.enim.name);
		assertEquals(10, game.enim.lvl);
		assertEquals(1, game.enim_number);
		winBattle();
		assertTrue(said("You got 200$ for winning"));
		// The rival pays 200 on top of the starting 100; trainerbattle_no then disables the
		// trainer tile.
		assertEquals(300, game.number.cash);
		assertEquals(1, game.number.trainerbattle_no);
		assertFalse(enabled(R.id.map_10));
	}

	@Test
	public void gymWinGivesABadgeAndTheCityCashAndInCity8Zapdos() {
		newGame();
		click(R.id.map_2);
		assertEquals("Geodud", game.enim.name);
		assertEquals("Onixx", game.enimpoke[1].name);
		winBattle();
		assertTrue(said("your earned a badge"));
		assertEquals(1, game.number.badges);
		// The city-1 gym pays 400, taking cash from 100 to 500.
		assertEquals(500, game.number.cash);
		// The city-8 gym sits on map_6; beating it adds Zapdoss to the party and pays 2000.
		toCity(8);
		click(R.id.map_6);
		assertEquals("ductrio", game.enim.name);
		winBattle();
		assertEquals(1, game.number.N);
		assertEquals("Zapdoss", game.mypoke[1].name);
		assertEquals(2500, game.number.cash);
	}

	@Test
	public void battleOptionsPotionSwitchAndCancel() {
		newGame();
		PokemonDetails second = game.squr;
		game.number.N = 1;
		game.mypoke[1] = second;
		game.initPokemonshp(second);
		game.number.pokeballs = 1;
		click(R.id.map_5);
		PokemonDetails wild = game.enim;
		wild.hp = wild.max_hp = 1000;
		// A throw at a 1000-hp wild one misses and spends the only ball, leaving a turn to
		// acknowledge before the options open.
		click(R.id.btn_usepokeball);
		click(R.id.btn_ok);
		click(R.id.btn_option);
		assertFalse(enabled(R.id.btn_option_potion));
		click(R.id.btn_option_cancel);
		assertTrue(enabled(R.id.btn));
		game.number.potion = 1;
		game.my.hp = 1;
		game.my.stamina = 1;
		click(R.id.btn_option);
		click(R.id.btn_option_potion);
		// The potion adds half the max hp to hp and an eighth of it to stamina, here on top of 1
		// each.
		assertEquals(1 + game.my.max_hp / 2, game.my.hp);
		assertEquals(1 + game.my.max_hp / 8, game.my.stamina);
		assertEquals(0, game.number.potion);
		click(R.id.btn_option);
		click(R.id.btn_option_switch);
		// The fighter already in battle cannot be picked again; switching keeps the same wild
		// opponent and hands back the battle button.
		assertFalse(enabled(R.id.btn_switch1));
		click(R.id.btn_switch2);
		assertSame(second, game.my);
		assertSame(wild, game.enim);
		assertTrue(enabled(R.id.btn));
		// Characters 5 to 11 of tv1 hold the fighter's name.
		assertEquals("squrtle", text(R.id.tv1).substring(5, 12));
		// A fainted fighter cannot take a potion.
		game.my.hp = 0;
		click(R.id.btn_option);
		assertFalse(enabled(R.id.btn_option_potion));
	}

	@Test
	public void aFaintedFighterMustBeSwitchedTheLastOneLosesAndAFaintedLeadCannotStart() {
		newGame();
		PokemonDetails first = game.my, second = game.squr;
		game.number.N = 1;
		game.mypoke[1] = second;
		game.initPokemonshp(second);
		click(R.id.map_5);
		PokemonDetails wild = game.enim;
		wild.hp = 1000;
		first.hp = 1;
		// Attacking with 1 hp lets the wild one's counter faint the fighter, forcing the switch
		// screen with no way to cancel.
		click(R.id.btn);
		click(R.id.btn_ok);
		assertFalse(enabled(R.id.btn_cancel));
		assertFalse(enabled(R.id.btn_switch1));
		click(R.id.btn_switch2);
		assertSame(wild, game.enim);
		// When the last usable member faints the battle is lost and the map returns.
		second.hp = 1;
		click(R.id.btn);
		click(R.id.btn_ok);
		assertEquals("you lost the battle", lastMessage());
		assertTrue(shown(R.id.map_1));
		// Healing only the first member still leaves the wild tile refusing to start a battle.
		game.initPokemonshp(first);
		click(R.id.map_5);
		assertEquals("your pokemon is fainted", lastMessage());
		assertTrue(shown(R.id.map_1));
	}

	@Test
	public void gameMenuMovesBetweenCitiesSwitchesSavesAndGuardsTheBox() {
		newGame();
		click(R.id.map_9);
		// City 1 has no previous city, and the box stays disabled while TN is 0.
		assertFalse(enabled(R.id.btn_menu_prevcity));
		assertFalse(enabled(R.id.btn_box));
		// Leaving a city needs its gym badge and trainer win; until then next city only answers
		// with a reminder.
		click(R.id.btn_menu_nextcity);
		assertEquals("Challenge gym or trainer", lastMessage());
		game.number.badges = game.number.trainerbattle_no = 1;
		click(R.id.btn_menu_nextcity);
		assertEquals("welcomee to city 2", lastMessage());
		assertEquals(R.drawable.map2_01, image(R.id.map_1));
		// In city 2 the menu opens from map_5 rather than map_9.
		click(R.id.map_5);
		click(R.id.btn_menu_prevcity);
		assertEquals(1, game.number.city);
		click(R.id.map_9);
		game.number.N = 1;
		game.mypoke[1] = game.squr;
		click(R.id.btn_switch);
		assertFalse(enabled(R.id.btn_switch1));
		click(R.id.btn_switch2);
		assertSame(game.squr, game.my);
		click(R.id.btn_save);
		assertEquals("game saved", lastMessage());
	}

	@Test
	public void boxBrowsesSwapsWithThePartyAndReleases() {
		newGame();
		// Fills the party so box entries can be swapped with members; box1 is filled from index 1
		// up to TN.
		game.number.N = 5;
		for (int i = 1; i <= 5; i++)
			game.mypoke[i] = game.mypoke[0];
		game.number.TN = 2;
		game.box1[1] = game.squr;
		game.box1[2] = game.charm;
		click(R.id.map_9);
		click(R.id.btn_box);
		assertEquals("squrtle lvl1", text(R.id.et_box));
		// The browser opens on the first entry, with prev disabled there and next disabled on the
		// last.
		assertFalse(enabled(R.id.btn_box_prev));
		click(R.id.btn_box_next);
		assertEquals("charmender lvl1", text(R.id.et_box));
		assertFalse(enabled(R.id.btn_box_next));
		click(R.id.btn_box_select);
		assertFalse(enabled(R.id.btn_cancel));
		// Slot 3 swaps mypoke[2] with the entry shown, putting charmender in the party and a
		// bulbasuar copy in the box.
		click(R.id.btn_switch3);
		assertEquals("Pokemons switched", lastMessage());
		assertEquals("charmender", game.mypoke[2].name);
		assertEquals("bulbasuar", game.box1[2].name);
		click(R.id.btn_box);
		// Releasing the shown first entry leaves the swapped-in bulbasuar as the one displayed.
		click(R.id.btn_box_release);
		assertEquals("Pokemon released", lastMessage());
		assertEquals("bulbasuar lvl3", text(R.id.et_box));
		click(R.id.btn_box_cancel);
		assertTrue(enabled(R.id.btn_box));
		click(R.id.btn_box);
		// Releasing the last entry empties the box and disables its button.
		click(R.id.btn_box_release);
		assertEquals("no pokemons in PC now", lastMessage());
		assertFalse(enabled(R.id.btn_box));
	}

	@Test
	public void loadRestoresTheSaveDropsTheBoxBeforeVersion14AndRefusesBefore11() {
		newGame();
		game.number.cash = 1234;
		game.number.badges = 2;
		game.number.TN = 1;
		game.box1[1] = game.squr;
		click(R.id.map_9);
		click(R.id.btn_save);
		game = Robolectric.setupActivity(Pokemon.class);
		click(R.id.btn_load);
		assertEquals("bulbasuar\nLevel:3", lastMessage());
		assertEquals("Cash:1234", text(R.id.tv_cash));
		assertEquals(2, game.number.badges);
		assertEquals("squrtle", game.box1[1].name);
		assertTrue(enabled(R.id.btn_box));

		// A save stamped with VersionCode 12 still restores its cash but comes back with an empty
		// box.
		game.number.VersionCode = 12;
		click(R.id.btn_save);
		game = Robolectric.setupActivity(Pokemon.class);
		click(R.id.btn_load);
		assertEquals(0, game.number.TN);
		assertEquals("Cash:1234", text(R.id.tv_cash));

		// A save stamped 10 is refused and leaves the main menu up.
		game.number.VersionCode = 10;
		click(R.id.btn_save);
		game = Robolectric.setupActivity(Pokemon.class);
		click(R.id.btn_load);
		assertTrue(lastMessage().startsWith("Sorry your saved game cannot be supported"));
		assertTrue(shown(R.id.btn_load));
		// A refused load leaves no progress behind, so a new game starts with no badges.
		newGame();
		assertEquals(0, game.number.badges);
	}

	@Test
	public void lvlupEvolvesOnlyOnItsLevelAndTheNextStageNeedsTheOneBefore() {
		PokemonDetails bulb = game.bulb, cater = game.cater, eev = game.eev;
		bulb.setLevel(15);
		int maxHp = bulb.max_hp;
		// From 15 to 16 max hp grows by 16 or 17, so both are accepted, and level 16 triggers the
		// first evolution.
		game.lvlup(bulb);
		assertEquals(16, bulb.lvl);
		assertTrue(bulb.max_hp == maxHp + 16 || bulb.max_hp == maxHp + 17);
		assertEquals("your bulbasaur evolved into ivysaur", lastMessage());
		assertEquals("Ivysar", bulb.name);
		// Setting lvl straight to 31 checks the second stage, which raises evolution to 2.
		bulb.lvl = 31;
		game.lvlup(bulb);
		assertEquals("Venusaur", bulb.name);
		assertEquals(2, bulb.evolution);
		cater.lvl = 9;
		game.lvlup(cater);
		assertEquals(0, cater.evolution);
		eev.lvl = 24;
		game.lvlup(eev);
		// eev's evolution index picks among three names, so any outcome passes.
		assertEquals(new String[] { "flarion", "joltion", "vaporion" }[eev.evolution - 1], eev.name);
		game.pik.lvl = 30;
		// lvlup returns the object to keep using; for pik that is raich, which carries the new
		// level 31.
		assertSame(game.raich, game.lvlup(game.pik));
		assertEquals(31, game.raich.lvl);
	}

	@Test
	public void epupGivesFiveExpPerEnemyLevelAndLevelsUpTwiceForTwoThresholds() {
		PokemonDetails my = game.squr, foe = game.rat;
		my.setLevel(3);
		foe.lvl = 7;
		// A level-7 foe gives 7 * 5 = 35 exp, not enough to leave level 3.
		game.epup(my, foe);
		assertEquals(3, my.lvl);
		assertEquals(35, my.ep);
		my.ep = 0;
		foe.lvl = 15;
		// A level-15 foe gives 75, enough for two levels with 75 % 36 = 3 left over, while
		// expgained keeps the full 75.
		game.epup(my, foe);
		assertEquals(5, my.lvl);
		assertEquals(75 % 36, my.ep);
		assertEquals(75, game.expgained);
	}

	@Test
	public void eliteRoundUnlocksInOrderEndsWithTheFinalMessageAndLosingReturnsToCity8() {
		newGame();
		game.my.setLevel(60);
		game.initPokemonshp(game.my);
		toCity(8);
		// Eight badges and eight trainer wins open map_11, which moves to the elite screen,
		// counted as city 9.
		game.number.badges = game.number.trainerbattle_no = 8;
		click(R.id.map_11);
		assertEquals(9, game.number.city);
		// Elites must be beaten in this order, and only the next one is ever enabled; elite_3
		// comes last.
		int[] order = { R.id.elite_1, R.id.elite_2, R.id.elite_4, R.id.elite_5, R.id.elite_3 };
		for (int elite : order) {
			for (int other : order)
				assertEquals(other == elite, enabled(other));
			click(elite);
			if (elite == R.id.elite_3)
				assertEquals("Caharizzard", game.enim.name);
			winBattle();
			// The lead is restored between fights so every battle starts with it fit.
			game.initPokemonshp(game.my);
		}
		assertTrue(said("Now you are the pokemon master"));
		assertEquals(8, game.number.city);
		assertEquals(R.drawable.map8_01, image(R.id.map_1));
		// In city 8 map_9 starts a battle, and losing it keeps the player in city 8.
		click(R.id.map_9);
		game.enim.hp = 1000;
		game.my.hp = 1;
		click(R.id.btn);
		click(R.id.btn_ok);
		assertEquals(8, game.number.city);

		// map_2 opens the city-8 menu, whose Map returns to the tiles so the elite round can be
		// entered again.
		click(R.id.map_2);
		click(R.id.btn_map);
		click(R.id.map_11);
		click(R.id.elite_1);
		game.my.hp = 1;
		click(R.id.btn);
		click(R.id.btn_ok);
		// A loss in the elite round returns to the city-8 map rather than staying in city 9.
		assertEquals("you lost the battle", lastMessage());
		assertEquals(8, game.number.city);
		assertEquals(R.drawable.map8_01, image(R.id.map_1));
	}
}
