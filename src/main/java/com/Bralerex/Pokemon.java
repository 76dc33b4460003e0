/*
 * Runs a turn-based creature-battling game inside one Activity. Each screen is a layout swapped in
 * by setContentView, and its buttons are rewired every time that screen is built. Control runs
 * from the main menu through the starter choice to a city map. The map's gym, trainer and wild
 * tiles fill enim and enimpoke and hand off to game(), and each battle ends back in map(), which
 * reads the shared win and won flags to pay rewards. Fields carry all state between screens, and
 * the template fields are rebuilt by initPokemons before enemies are drawn from them. Saves write
 * the number object, the party and the box to one app file in that order, and loading reads them
 * back in the same order.
 */
package com.Bralerex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Random;

public class Pokemon extends Activity implements Cloneable
{
	TableLayout layout_main , layout_map;
	/**
	 * my is the creature the player fights with and enim the one it faces; the other names are
	 * templates that initPokemons replaces with new objects on each call.
	 */
	public PokemonDetails my,enim,pik,bulb,geod,star,drag,drag2;
	/**
	 * mypoke is the party, read from slot 0 up to number.N; enimpoke holds the enemies that follow
	 * enim, used from slot 1 up to enim_number; box1 is the storage box, used from slot 1 up to
	 * number.TN.
	 */
	public PokemonDetails[] mypoke,enimpoke,box1;
	public PokemonDetails onix,odish,pid,rat,cater,weed,spear,zap,raich,squr,charm,vulp,eev,temp,bell,mag,magi,pon,volt,dig;
	public PokemonDetails abra,grim,drow,venom,gast;
	/**
	 * Holds the progress written first to the save file, with the fields this code reads for city,
	 * money, badges, trainer wins, item counts and the limits of the party and box loops.
	 */
	Number number;
	/**
	 * Keeps only the most recently created dialog; earlier ones stay on screen until the user
	 * closes them.
	 */
	AlertDialog  alert;
	Display display;
	
	ImageView  iv_top;
	ImageView  iv_bot;
	
	ImageView ib1,ib2,ib3,ib4;
	Button btn, btn1,btn_start,btn_load,btn_exit;
	Button btnswitch;
	Button btn_usepokeball; 
	Button btn_wild;
	ImageView btn_trainers; 
	ImageView btn_pokemart; 
	Button btn_gym; 
	Button btn_map; 
	ImageView btn_map_gym; 
	ImageView btn_forest_wild; 
	ImageView btn_nextcity; 
	ImageView btn_poke_center; 
	Button btn_pokemart_buypokeball; 
	Button btn_pokemart_cancel; 
	Button btn_save; 
	Button btn_gary; 
	ImageView prof_oak; 
	Button btn_cancel; 
	Button btn_switch[]; 
	Button btn_ok,btn_switch_duringbattle; 
	ImageView iv_bar_top; 
	ImageView iv_bar_bot;
	/**
	 * Screen size is read once in onCreate; parentwidth later sizes the battle images, the battle
	 * text and the box text field.
	 */
	public int parentwidth,parentheight,enim_number;
	TableRow choose_tablerow;
	/**
	 * win becomes 1 when the last enemy of a battle falls and is read by map and elite;
	 * duringbattle tells the switch screen whether to go back to the battle or to the game menu;
	 * currentpokemon is the party slot that my came from.
	 */
	public int x=0,y=0,ran=0,r=0,win=0,lost=0,total=0,flag=0,loaded=0,currentpokemon=0,expgained;public int duringbattle=0;public int checkvalue=0;
	/**
	 * current_enim_number is 0 while enim is the lead enemy and then counts up through enimpoke as
	 * each follower comes in.
	 */
	public int choosed=0,current_enim_number=1;int gary_lvl=3;
	/**
	 * ran_level is the wild enemy's level from RandomNumber; pt is the box cursor shared by boxout
	 * and boxswitch.
	 */
	int ran_level,pt;
	/**
	 * Tells map which reward to give after a win: 1 for a trainer or elite battle, 2 for a gym, 3
	 * for a wild battle, 0 for none.
	 */
	int won=0;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back asks before exiting and is consumed, so only the question's OK finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{	Alert();
			return true;}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before any setContentView call, and the first such
		// call here comes later, from mainmenu.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// This later request replaces the portrait one, so the orientation in effect is chosen
		// without the sensor.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		// my starts as a blank object, so the load button's my.no test has an object to read even
		// when no save is accepted.
		my=new PokemonDetails();temp=new PokemonDetails();
		btn_switch = new Button[6];
		mypoke = new PokemonDetails[50];
		enim=new PokemonDetails();
		// Each pass replaces the array with a new one of length i, so after this loop box1, and
		// after the next two loops enimpoke and mypoke, each have 49 slots, indices 0 to 48.
		for(int i=0;i<50;i++)
			box1 = new PokemonDetails[i];
		for(int i=0;i<50;i++)
			enimpoke = new PokemonDetails[i];
		for(int i=0;i<50;i++)
			mypoke = new PokemonDetails[i];
		number=new Number();
		
		display=getWindowManager().getDefaultDisplay();
		parentheight=display.getHeight();
		parentwidth=display.getWidth();
		layout_main = (TableLayout) findViewById(R.id.main_layout_1);
		
		// Templates must exist before any screen draws an enemy from them.
		initPokemons();
		mainmenu();
		won=0;
	}
	
	/**
	 * Draws the player's creature at the bottom and the opponent at the top, picking each image by
	 * creature number 1 to 30. The evolution stage is read from the fields my and enim, not from
	 * the arguments, so callers set my and enim first; for example botNo 2 with my.evolution 1
	 * shows bulb2. A number outside 1 to 30 matches no case and leaves that image as it was.
	 */
	public void setPicture(int botNo,int topNo)
	{
		
		// The views are looked up on every call because each setContentView replaces them; both
		// images are then capped at half the screen width in each direction, e.g. 240 by 240 on a
		// 480-wide screen.
		iv_top = (ImageView) findViewById(R.id.img_top);
		iv_bot=(ImageView)findViewById(R.id.img_bot);
		
		// size adjusting
		iv_top.setMaxHeight((parentwidth/2));
		iv_bot.setMaxHeight((parentwidth/2));
		iv_top.setMaxWidth((parentwidth/2));
		iv_bot.setMaxWidth((parentwidth/2));
		
		
		switch (botNo) 
		{
			case 1: 
				iv_bot.setImageResource(R.drawable.pik);
				break;
			case 2:
				iv_bot.setImageResource(R.drawable.bulb);
				// The base image is set first and replaced only for stage 1 or 2, so any other
				// stage shows the base image.
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.bulb2);
				else if(my.evolution==2)
					iv_bot.setImageResource(R.drawable.bulb3);
				break;
			case 3:
				iv_bot.setImageResource(R.drawable.squr);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.squr2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.squr3);
				break;
				
			case 4:
				iv_bot.setImageResource(R.drawable.charm);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.charm2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.charm3);
				break;
			case 5:
				iv_bot.setImageResource(R.drawable.pid);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.pid2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.pid3);
				break;
			case 6:
				iv_bot.setImageResource(R.drawable.rat);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.rat2);
				break;
			case 7:
				iv_bot.setImageResource(R.drawable.onix);
				break;
			case 8:
				iv_bot.setImageResource(R.drawable.cater);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.cater2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.cater3);
				break;
			case 9:
				iv_bot.setImageResource(R.drawable.weed);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.weed2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.weed3);
				break;
			case 10:
				iv_bot.setImageResource(R.drawable.geod);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.geod2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.geod3);
				break;
			case 11:
				iv_bot.setImageResource(R.drawable.star);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.star2);
				break;
			
			case 12:
				iv_bot.setImageResource(R.drawable.spear);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.spear2);
				break;
			case 13:
				iv_bot.setImageResource(R.drawable.raich);
				break;
			case 14:
				iv_bot.setImageResource(R.drawable.volt);
				break;
			case 15:
				iv_bot.setImageResource(R.drawable.vulp);
				if (my.evolution==1)
					iv_bot.setImageResource(R.drawable.vulp2);
				break;
			case 16:
				iv_bot.setImageResource(R.drawable.odish);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.odish2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.odish3);
				break;
			case 17:
				iv_bot.setImageResource(R.drawable.bell);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.bell2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.bell3);
				break;
			case 18:
				iv_bot.setImageResource(R.drawable.venom);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.venom2);
				break;
			case 19:
				iv_bot.setImageResource(R.drawable.grim);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.grim2);
				break;
			case 20:
				// Stages 1, 2 and 3 are the three branches lvlup picks at random at level 25, not
				// steps of one chain.
				iv_bot.setImageResource(R.drawable.eev);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.eev1);
				else if(my.evolution==2)
					iv_bot.setImageResource(R.drawable.eev2);
				else if(my.evolution==3)
					iv_bot.setImageResource(R.drawable.eev3);
				break;
			case 21:
				iv_bot.setImageResource(R.drawable.abra);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.abra2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.abra3);
				break;
			case 22:
				iv_bot.setImageResource(R.drawable.drow);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.drow2);
				break;
			case 23:
				iv_bot.setImageResource(R.drawable.magi);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.magi2);
				break;
			case 24:
				iv_bot.setImageResource(R.drawable.mag);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.mag2);
				break;
			case 25:
				iv_bot.setImageResource(R.drawable.pon);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.pon2);
				break;
			case 26:
				iv_bot.setImageResource(R.drawable.dig);
				break;
			case 27:
				iv_bot.setImageResource(R.drawable.zap);
				break;
			case 28:
				iv_bot.setImageResource(R.drawable.gast);
				if(my.evolution==1)
					iv_bot.setImageResource(R.drawable.gast2);
				else if (my.evolution==2)
					iv_bot.setImageResource(R.drawable.gast3);
				break;
			//dragon
			case 29:
				iv_bot.setImageResource(R.drawable.drag);
				break;
			case 30:
				iv_bot.setImageResource(R.drawable.drag2);
				break;
			
		}
		
		
	
		
		
		// top
		
		switch (topNo) 
		{
			// The opponent uses the same mapping, with the stage read from enim.
			case 1: 
				iv_top.setImageResource(R.drawable.pik);
				break;
		
			case 2:
				iv_top.setImageResource(R.drawable.bulb);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.bulb2);
				else if(enim.evolution==2)
					iv_top.setImageResource(R.drawable.bulb3);
				break;
			case 3:
				iv_top.setImageResource(R.drawable.squr);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.squr2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.squr3);
				break;
				
			case 4:
				iv_top.setImageResource(R.drawable.charm);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.charm2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.charm3);
				break;
			case 5:
				iv_top.setImageResource(R.drawable.pid);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.pid2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.pid3);
				break;
			case 6:
				iv_top.setImageResource(R.drawable.rat);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.rat2);
				break;
			case 7:
				iv_top.setImageResource(R.drawable.onix);
				break;
			case 8:
				iv_top.setImageResource(R.drawable.cater);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.cater2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.cater3);
				break;
			case 9:
				iv_top.setImageResource(R.drawable.weed);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.weed2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.weed3);
				break;
			case 10:
				iv_top.setImageResource(R.drawable.geod);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.geod2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.geod3);
				break;
			case 11:
				iv_top.setImageResource(R.drawable.star);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.star2);
				break;
			
			case 12:
				iv_top.setImageResource(R.drawable.spear);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.spear2);
				break;
			case 13:
				iv_top.setImageResource(R.drawable.raich);
				break;
			case 14:
				iv_top.setImageResource(R.drawable.volt);
				break;
			case 15:
				iv_top.setImageResource(R.drawable.vulp);
				if (enim.evolution==1)
					iv_top.setImageResource(R.drawable.vulp2);
				break;
			case 16:
				iv_top.setImageResource(R.drawable.odish);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.odish2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.odish3);
				break;
			case 17:
				iv_top.setImageResource(R.drawable.bell);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.bell2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.bell3);
				break;
			case 18:
				iv_top.setImageResource(R.drawable.venom);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.venom2);
				break;
			case 19:
				iv_top.setImageResource(R.drawable.grim);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.grim2);
				break;
			case 20:
				iv_top.setImageResource(R.drawable.eev);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.eev1);
				else if(enim.evolution==2)
					iv_top.setImageResource(R.drawable.eev2);
				else if(enim.evolution==3)
					iv_top.setImageResource(R.drawable.eev3);
				break;
				
			case 21:
				iv_top.setImageResource(R.drawable.abra);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.abra2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.abra3);
				break;
			case 22:
				iv_top.setImageResource(R.drawable.drow);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.drow2);
				break;
			case 23:
				iv_top.setImageResource(R.drawable.magi);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.magi2);
				break;
			case 24:
				iv_top.setImageResource(R.drawable.mag);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.mag2);
				break;
			case 25:
				iv_top.setImageResource(R.drawable.pon);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.pon2);
				break;
			case 26:
				iv_top.setImageResource(R.drawable.dig);
				break;
			case 27:
				iv_top.setImageResource(R.drawable.zap);
				break;
			case 28:
				iv_top.setImageResource(R.drawable.gast);
				if(enim.evolution==1)
					iv_top.setImageResource(R.drawable.gast2);
				else if (enim.evolution==2)
					iv_top.setImageResource(R.drawable.gast3);
				break;
			//dragon
			case 29:
				iv_top.setImageResource(R.drawable.drag);
				break;
			case 30:
				iv_top.setImageResource(R.drawable.drag2);
				break;
		}
	}
	//choose pokemon
	public void choose() throws CloneNotSupportedException 
	{
		// Starts a new game: sets the save version to 14 and cash to 100, then waits for one of
		// three starter balls. A pick clones that starter from a fresh template into party slot 0
		// at level 3 with full hp and stamina, then opens the map. Each pick also stores in
		// number.x11 the creature number that Trainerbatle and the last elite battle pass to
		// initBatle as the trainer's lead: the bulb pick stores 4 (charm), squr stores 2 (bulb),
		// charm stores 3 (squr).
		number.VersionCode=14;
		number.cash=100;
		setContentView(R.layout.choose);
		 won=0;
		 Alert("choose a pokeBall");
		 ib2=(ImageView)findViewById(R.id.poke2);
		 ib3=(ImageView)findViewById(R.id.poke3);
		 ib4=(ImageView)findViewById(R.id.poke4);
		 // Fresh templates make the clone start from the constructor's stats even if an earlier
		 // game in this session changed them.
		 initPokemons();
		 currentpokemon=0;
		 ib2.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					Alert("you got a Bulbasaur");
					try {
						// The clone keeps the chosen starter apart from the template, which later
						// initPokemons calls replace.
						my=(PokemonDetails) bulb.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					// Slot 0 and my are the same object here, so the setLevel and the heal below
					// change both.
					mypoke[0]=my;
					my.setLevel(3);
					initPokemonshp(my);
					number.x11=4;
					try {
						map();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}

			});
		 ib3.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					Alert("you got a Squirtle");
					try {
						my=(PokemonDetails) squr.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					mypoke[0]=my;
					my.setLevel(3);
					initPokemonshp(my);
					number.x11=2;
					try {
						map();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}

			});
		 ib4.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					Alert("you got a charmander");
					try {
						my=(PokemonDetails) charm.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					mypoke[0]=my;
					my.setLevel(3);
					initPokemonshp(my);
					number.x11=3;
					try {
						map();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}

			});
	}
	
	int iselite=0,iswild=0,wild,trainid=0,isForceEvolve=0;
	/**
	 * Builds the final round screen shown at city 9, with five challenge images that all start
	 * disabled; only the next challenge is enabled, chosen by trainid. map calls this both on
	 * arrival and after each elite battle, so a win seen through win==1 moves trainid on: 1 opens
	 * elite2, 2 opens elite4, 3 opens elite5, 4 opens elite3, and 5 ends the round by stepping
	 * back to city 8. Each challenge fills the enemy queue and starts the battle.
	 */
	public void elite()
	{
		setContentView(R.layout.elite);
		iselite=1;
		
		ImageView elite1=(ImageView)findViewById(R.id.elite_1);
		ImageView elite2=(ImageView)findViewById(R.id.elite_2);
		ImageView elite3=(ImageView)findViewById(R.id.elite_3);
		ImageView elite4=(ImageView)findViewById(R.id.elite_4);
		ImageView elite5=(ImageView)findViewById(R.id.elite_5);
		
		elite2.setEnabled(false);
		elite3.setEnabled(false);
		elite4.setEnabled(false);
		elite5.setEnabled(false);
		elite1.setEnabled(false);
		
		// Silences level-up and evolution alerts while the enemy queues below are levelled.
		isForceEvolve=1;
		
		if(win==1)
		{
			// trainid keeps its value between calls; map resets it only when it draws a normal
			// city.
			trainid++;
			if(trainid==1)
				elite2.setEnabled(true);
			else if (trainid==2)
				elite4.setEnabled(true);
			else if (trainid==3)
				elite5.setEnabled(true);
			else if (trainid==4)
			{
				Alert("click on elite 4 to challenge gary for the final showdown");
				elite3.setEnabled(true);
			}else if (trainid==5)
			{
				Alert("Now you are the pokemon master of this season, Developers message:Great you reached this level. Thanks for playing my game.if u like my work u can donate,***ALEX***mail:alex@mail.example");
				// city goes back to 8, so the map call below draws city 8 instead of reopening
				// this screen.
				number.city--;
				try {
					trainid=0;
					map();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}
		// Checked after the win above, so the first battle is not offered again beside the next.
		if(trainid==0)
		{
			elite1.setEnabled(true);
		}
		elite1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// enim is the abra template itself, not a copy; the initPokemons call after it
				// replaces the template field, so the next pick gets a new object. From level 31
				// at stage 1, lvlup reaches 32 and moves it to stage 2 before setLevel lifts it to
				// 70.
				enim=abra;enim.setLevel(31);enim.evolution=1;
				enim=lvlup(enim);enim.setLevel(70);enim.att_pnts+=20;
				initPokemons();enimpoke[1]=drow;
				// setLevel(24) and then lvlup lands on 25, where lvlup moves drow to stage 1.
				enimpoke[1].setLevel(24);enimpoke[1]=lvlup(enimpoke[1]);
				enimpoke[1].setLevel(70);enimpoke[1].att+=40;
				initPokemonshp(enim);
				// This drow is a new object from the initPokemons call on this line and is raised
				// by setLevel alone, without the lvlup that changes its stage.
				initPokemons();enimpoke[2]=drow;enimpoke[2].setLevel(90);enimpoke[2].att+=40;
				// enim_number counts the enemies queued after the lead; current_enim_number 0
				// means enim is in front.
				enim_number=2;current_enim_number=0;				
				initPokemonshp(enim);
				// Every queued enemy is filled to full hp and stamina after lvlup has raised its
				// max_hp.
				for(int i=1;i<=enim_number;i++)
					initPokemonshp(enimpoke[i]);
				try 
				{
					// game needs the battle layout in place first, because game1 looks up its
					// views.
					setContentView(R.layout.main);
					game();
				} catch (CloneNotSupportedException e) 
				{
					e.printStackTrace();
				}
				// game returns as soon as the battle screen is wired, before any move, so these
				// assignments take effect at the start of the battle.
				isForceEvolve=0;
				won=1;
			}

		});
		elite2.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The lead is not passed through lvlup, while slot 1 goes from 24 to 25 and
				// reaches stage 1, and slot 2, forced to stage 1 at level 31, goes to 32 and
				// reaches stage 2.
				enim=gast; enim.setLevel(70); enim.att_pnts+=50;
				initPokemons();
				enimpoke[1]=gast;
				enimpoke[1].setLevel(24);enimpoke[1]=lvlup(enimpoke[1]);
				enimpoke[1].setLevel(70);enimpoke[1].att+=60;
				initPokemonshp(enim);
				
				initPokemons();
				enimpoke[2]=gast;enimpoke[2].evolution=1;
				enimpoke[2].setLevel(31);enimpoke[2]=lvlup(enimpoke[2]);
				enimpoke[2].setLevel(70);enimpoke[2].att+=60;
				enim_number=2;current_enim_number=0;
				initPokemonshp(enim);
				for(int i=1;i<=enim_number;i++)
					initPokemonshp(enimpoke[i]);
				try {
					setContentView(R.layout.main);
					game();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
				isForceEvolve=0;
				won=1;
			}

		});
		elite4.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Stage 1 at level 31 and then lvlup to 32 gives the final stage; slot 1 charm is
				// built the same way, and slot 2 squr sets its stage before its level to the same
				// effect.
				enim=bulb; enim.setLevel(31);enim.evolution=1;
				enim=lvlup(enim);enim.setLevel(70);enim.att_pnts+=70;
				initPokemons();
				enimpoke[1]=charm;
				enimpoke[1].setLevel(31);enimpoke[1].evolution=1;
				enimpoke[1]=lvlup(enimpoke[1]);enimpoke[1].setLevel(70);
				enimpoke[1].att+=60;
				initPokemonshp(enim);
				
				enimpoke[2]=squr;enimpoke[2].evolution=1;
				enimpoke[2].setLevel(31);enimpoke[2]=lvlup(enimpoke[2]);
				enimpoke[2].setLevel(80);enimpoke[2].att+=100;
				enim_number=2;current_enim_number=0;
				initPokemonshp(enim);
				for(int i=1;i<=enim_number;i++)
					initPokemonshp(enimpoke[i]);
				try 
				{
					setContentView(R.layout.main);
					game();} 
				catch (CloneNotSupportedException e)
				{
					e.printStackTrace();
				}
				isForceEvolve=0;
				won=1;
			}
		});
		elite5.setOnClickListener(new View.OnClickListener() 
		{	
			public void onClick(View v) 
			{
				// Only one follower is queued here, so enim_number is 1.
				enim=drag; enim.setLevel(100);enim.att_pnts+=100;
				initPokemons();
				enimpoke[1]=drag2;
				enimpoke[1].setLevel(100);enimpoke[1].att+=90;
				enim_number=1;current_enim_number=0;
				initPokemonshp(enim);
				for(int i=1;i<=enim_number;i++)
					initPokemonshp(enimpoke[i]);
				try {
					setContentView(R.layout.main);
					game();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();}
				isForceEvolve=0;
				won=1;
			}
		});
		elite3.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The lead is the rival's starter, as in Trainerbatle; initBatle draws it on main.
				setContentView(R.layout.main);initBatle(my,number.x11);
				// enim is the starter template chosen by number.x11; lvlup from 31 at stage 1
				// gives its final form, and the stage is then set to 2 again.
				enim.setLevel(31);enim.evolution=1;enim=lvlup(enim);
				enim.evolution=2;
				enim.setLevel(90);
				initPokemons();
				enimpoke[1]=pid;
				enimpoke[1].setLevel(31);enimpoke[1].evolution=1;enimpoke[1]=lvlup(enimpoke[1]);
				enimpoke[1].evolution=2;enimpoke[1].setLevel(90);
				
				initPokemons();
				enimpoke[2]=vulp;
				enimpoke[2].setLevel(19);enimpoke[2]=lvlup(enimpoke[2]);enimpoke[2].setLevel(90);
				
				// No initPokemons is needed before drow, since this queue takes drow only once.
				enimpoke[3]=drow;
				enimpoke[3].setLevel(24);enimpoke[3]=lvlup(enimpoke[3]);enimpoke[3].setLevel(90);
				
				enimpoke[4]=gast; enimpoke[4].evolution=1;enimpoke[4].setLevel(31);
				enimpoke[4]=lvlup(enimpoke[4]); enimpoke[4].setLevel(90); enimpoke[4].att+=50;
				
				// Four followers make this the longest enemy queue built in this file.
				enim_number=4;current_enim_number=0;
				initPokemonshp(enim);
				for(int i=1;i<=enim_number;i++)
					initPokemonshp(enimpoke[i]);
				try {
					setContentView(R.layout.main);
					game();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();}
				isForceEvolve=0;
				won=1;
			}
		});
	}
	//map
	public void map() throws CloneNotSupportedException
	{
		// Draws the current city's map, or hands over to elite at city 9. Before wiring the tiles
		// it settles the last battle: when win is 1 it pays according to won, then clears both
		// flags so a later redraw pays nothing. Which tile acts as gym, trainers, wild area, mart,
		// centre and exit differs by city. The trainer and gym tiles are disabled once the
		// cumulative trainer wins or badges reach the city number, so each city allows one of
		// each.
		iswild=0;
		if(number.city==9)
		{
			elite();
		}
		else{
		// trainid counts elite wins and iselite marks the round; reaching the normal map ends that run.
		trainid=0;iselite=0;
		setContentView(R.layout.map);
		
		ImageView map_1=(ImageView)findViewById(R.id.map_1);
		ImageView map_2=(ImageView)findViewById(R.id.map_2);
		ImageView map_3=(ImageView)findViewById(R.id.map_3);
		ImageView map_4=(ImageView)findViewById(R.id.map_4);
		ImageView map_5=(ImageView)findViewById(R.id.map_5);
		ImageView map_6=(ImageView)findViewById(R.id.map_6);
		ImageView map_7=(ImageView)findViewById(R.id.map_7);
		ImageView map_8=(ImageView)findViewById(R.id.map_8);
		ImageView map_9=(ImageView)findViewById(R.id.map_9);
		ImageView map_10=(ImageView)findViewById(R.id.map_10);
		ImageView map_11=(ImageView)findViewById(R.id.map_11);
		
		// Cities 3 to 8 use the same tile positions; only cities 1 to 8 have a case.
		switch (number.city) {
		case(1):
			map_1.setImageResource(R.drawable.map1_01);
			map_2.setImageResource(R.drawable.map1_02);
			map_3.setImageResource(R.drawable.map1_03);
			map_4.setImageResource(R.drawable.map1_04);
			map_5.setImageResource(R.drawable.map1_05);
			map_6.setImageResource(R.drawable.map1_06);
			map_7.setImageResource(R.drawable.map1_07);
			map_8.setImageResource(R.drawable.map1_08);
			map_9.setImageResource(R.drawable.map1_09);
			map_10.setImageResource(R.drawable.map1_10);
			map_11.setImageResource(R.drawable.map1_11);
			btn_pokemart=map_6;
			btn_map_gym=map_2;
			btn_forest_wild=map_5;
			btn_poke_center=map_9;
			btn_trainers=map_10;
			btn_nextcity=map_11;
			break;
		case(2):
			map_1.setImageResource(R.drawable.map2_01);
			map_2.setImageResource(R.drawable.map2_02);
			map_3.setImageResource(R.drawable.map2_03);
			map_4.setImageResource(R.drawable.map2_04);
			map_5.setImageResource(R.drawable.map2_05);
			map_6.setImageResource(R.drawable.map2_06);
			map_7.setImageResource(R.drawable.map2_07);
			map_8.setImageResource(R.drawable.map2_08);
			map_9.setImageResource(R.drawable.map2_09);
			map_10.setImageResource(R.drawable.map2_10);
			map_11.setImageResource(R.drawable.map2_11);
			
			btn_pokemart=map_6;
			btn_map_gym=map_7;
			btn_poke_center=map_5;
			btn_trainers=map_1;
			btn_forest_wild=map_2;
			btn_nextcity=map_11;
			break;
		case(3):
			map_1.setImageResource(R.drawable.map3_01);
			map_2.setImageResource(R.drawable.map3_02);
			map_3.setImageResource(R.drawable.map3_03);
			map_4.setImageResource(R.drawable.map3_04);
			map_5.setImageResource(R.drawable.map3_05);
			map_6.setImageResource(R.drawable.map3_06);
			map_7.setImageResource(R.drawable.map3_07);
			map_8.setImageResource(R.drawable.map3_08);
			map_9.setImageResource(R.drawable.map3_09);
			map_10.setImageResource(R.drawable.map3_10);
			map_11.setImageResource(R.drawable.map3_11);
			btn_pokemart=map_1;
			btn_map_gym=map_6;
			btn_poke_center=map_2;
			btn_trainers=map_10;
			btn_forest_wild=map_9;
			btn_nextcity=map_11;
			break;
		case(4):
			map_1.setImageResource(R.drawable.map4_01);
			map_2.setImageResource(R.drawable.map4_02);
			map_3.setImageResource(R.drawable.map4_03);
			map_4.setImageResource(R.drawable.map4_04);
			map_5.setImageResource(R.drawable.map4_05);
			map_6.setImageResource(R.drawable.map4_06);
			map_7.setImageResource(R.drawable.map4_07);
			map_8.setImageResource(R.drawable.map4_08);
			map_9.setImageResource(R.drawable.map4_09);
			map_10.setImageResource(R.drawable.map4_10);
			map_11.setImageResource(R.drawable.map4_11);
			btn_pokemart=map_1;
			btn_map_gym=map_6;
			btn_poke_center=map_2;
			btn_trainers=map_10;
			btn_forest_wild=map_9;
			btn_nextcity=map_11;
			break;
		case(5):
			map_1.setImageResource(R.drawable.map5_01);
			map_2.setImageResource(R.drawable.map5_02);
			map_3.setImageResource(R.drawable.map5_03);
			map_4.setImageResource(R.drawable.map5_04);
			map_5.setImageResource(R.drawable.map5_05);
			map_6.setImageResource(R.drawable.map5_06);
			map_7.setImageResource(R.drawable.map5_07);
			map_8.setImageResource(R.drawable.map5_08);
			map_9.setImageResource(R.drawable.map5_09);
			map_10.setImageResource(R.drawable.map5_10);
			map_11.setImageResource(R.drawable.map5_11);
			
			btn_pokemart=map_1;
			btn_map_gym=map_6;
			btn_poke_center=map_2;
			btn_trainers=map_10;
			btn_forest_wild=map_9;
			btn_nextcity=map_11;
			break;
		case(6):
			map_1.setImageResource(R.drawable.map6_01);
			map_2.setImageResource(R.drawable.map6_02);
			map_3.setImageResource(R.drawable.map6_03);
			map_4.setImageResource(R.drawable.map6_04);
			map_5.setImageResource(R.drawable.map6_05);
			map_6.setImageResource(R.drawable.map6_06);
			map_7.setImageResource(R.drawable.map6_07);
			map_8.setImageResource(R.drawable.map6_08);
			map_9.setImageResource(R.drawable.map6_09);
			map_10.setImageResource(R.drawable.map6_10);
			map_11.setImageResource(R.drawable.map6_11);
			btn_pokemart=map_1;
			btn_map_gym=map_6;
			btn_poke_center=map_2;
			btn_trainers=map_10;
			btn_forest_wild=map_9;
			btn_nextcity=map_11;
			break;
		case(7):
			map_1.setImageResource(R.drawable.map7_01);
			map_2.setImageResource(R.drawable.map7_02);
			map_3.setImageResource(R.drawable.map7_03);
			map_4.setImageResource(R.drawable.map7_04);
			map_5.setImageResource(R.drawable.map7_05);
			map_6.setImageResource(R.drawable.map7_06);
			map_7.setImageResource(R.drawable.map7_07);
			map_8.setImageResource(R.drawable.map7_08);
			map_9.setImageResource(R.drawable.map7_09);
			map_10.setImageResource(R.drawable.map7_10);
			map_11.setImageResource(R.drawable.map7_11);
			btn_pokemart=map_1;
			btn_map_gym=map_6;
			btn_poke_center=map_2;
			btn_trainers=map_10;
			btn_forest_wild=map_9;
			btn_nextcity=map_11;
			break;
		case(8):
			map_1.setImageResource(R.drawable.map8_01);
			map_2.setImageResource(R.drawable.map8_02);
			map_3.setImageResource(R.drawable.map8_03);
			map_4.setImageResource(R.drawable.map8_04);
			map_5.setImageResource(R.drawable.map8_05);
			map_6.setImageResource(R.drawable.map8_06);
			map_7.setImageResource(R.drawable.map8_07);
			map_8.setImageResource(R.drawable.map8_08);
			map_9.setImageResource(R.drawable.map8_09);
			map_10.setImageResource(R.drawable.map8_10);
			map_11.setImageResource(R.drawable.map8_11);
			btn_pokemart=map_1;
			btn_map_gym=map_6;
			btn_poke_center=map_2;
			btn_trainers=map_10;
			btn_forest_wild=map_9;
			btn_nextcity=map_11;
			break;
		}
		
		// Ends any box swap mode and rebuilds the templates, so the next battle starts from the
		// constructor's stats.
		ispokeball=0;
		initPokemons();
		
		// Trainer win rewards by city are 200, 300, 400, 500, 600, 700, 800 and then 1000 at city
		// 8; a trainer win in city 3 adds 400.
		if(win==1)
		{
			if(won==1)
			{
				if(number.city==1)
				{
					number.cash+=200;
					Alert("You got 200$ for winning");
				}
				else if(number.city==2)
				{
					number.cash+=300;
					Alert("You got 300$ for winning");
				}
				else if(number.city==3)
				{
					number.cash+=400;
					Alert("You got 400$ for winning");
				}
				else if(number.city==4)
				{
					number.cash+=500;
					Alert("You got 500$ for winning");
				}
				else if(number.city==5)
				{
					number.cash+=600;
					Alert("You got 600$ for winning");
				}
				else if(number.city==6)
				{
					number.cash+=700;
					Alert("You got 700$ for winning");
				}
				else if(number.city==7)
				{
					number.cash+=800;
					Alert("You got 800$ for winning");
				}
				else if(number.city==8)
				{
					number.cash+=1000;
					Alert("You got 1000$ for winning");
				}
				
				
				// This count drives both the trainer tile lock and the next-city check.
				number.trainerbattle_no++;
				
			}
			else if(won==2)
			{
				// A gym win gives one badge plus 400, 700, 1000, 1200, 1400, 1600, 1800 or 2000 by
				// city; each Alert call opens its own dialog, so these messages stack.
				number.badges++;
				Alert("your earned a badge");
				
				if(number.city==1)
				{
					number.cash+=400;
					Alert("You got 400$ for winning");
				}
				else if(number.city==2)
				{
					number.cash+=700;
					Alert("You got 700$ for winning");
				}
				else if(number.city==3)
				{
					number.cash+=1000;
					Alert("You got 1000$ for winning");
				}
				else if(number.city==4)
				{
					number.cash+=1200;
					Alert("You got 1200$ for winning");
				}
				else if(number.city==5)
				{
					number.cash+=1400;
					Alert("You got 1400$ for winning");
				}
				else if(number.city==6)
				{
					number.cash+=1600;
					Alert("You got 1600$ for winning");
				}
				else if(number.city==7)
				{
					number.cash+=1800;
					Alert("You got 1800$ for winning");
				}
				else if(number.city==8)
				{
					number.cash+=2000;
					Alert("You got 2000$ for winning and gym leader gave you a zapdos for your great victory");
				
					// enim is pointed at the zap template, levelled and strengthened; it joins the
					// party as a clone while number.N is below 5, and otherwise boxin stores a
					// clone of enim in the box.
					enim=zap;enim.setLevel(40);
					enim.att_pnts+=30;
					
					if(number.N>=5)
						boxin();
					else
					{
					number.N++;
					mypoke[number.N]=(PokemonDetails) enim.clone();
					}
				}
				
			}
			else if(won==3)
			{
				// A wild win only reports the exp that epup stored in expgained.
				Alert("your "+my.name+" gained "+expgained+" exp");
			}
		}
		// Cleared after paying, so coming back to the map from the menu or the mart pays nothing
		// more.
		won=0;
		win=0;
		
		// Counts are cumulative: in city 3, two recorded trainer wins leave the tile on and a
		// third disables it.
		if(number.trainerbattle_no>=number.city)
		{
			btn_trainers.setEnabled(false);
		}
		else
			btn_trainers.setEnabled(true);
		if(number.badges>=number.city)
		{
			btn_map_gym.setEnabled(false);
		}
		else
			btn_map_gym.setEnabled(true);
		
		// Heals every party slot from 0 to number.N and then my, and opens the game menu.
		btn_poke_center.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				for(int i=0;i<=number.N;i++){
					initPokemonshp(mypoke[i]);}
				initPokemonshp(my);
				gamemenu();
				Alert("All your Pokemons are in good shape now");
			}
		});
		btn_forest_wild.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// check is 1 when at least one party member has both hp and stamina left;
				// otherwise the player is sent to heal.
				if(check()==1)
				{
					// iswild later turns on the pokeball button in game1.
					if(number.N<6)
					{
						iswild=1;
					}
					try {
						wild();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				else
					Alert("go to poke center");
			}
		});
		btn_map_gym.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(check()==1)
				{
					try {
						gym();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				else
					Alert("go to poke center");
			}
		});
		btn_nextcity.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Leaving needs both badges and trainer wins at least equal to the city number;
				// city 8 moves on to 9, which map sends to elite.
				if(number.badges>=number.city)
				{
					if(number.trainerbattle_no>=number.city)
					{
						if(number.city<=8)
						{
							number.city++;
							
							Alert("welcomee to city "+number.city);
							try {
								map();
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
						}else 
							Alert("city under construction(im working on it, please be patient)");
					}
					else
						Alert("You need to earn a badge or challenge a trainer");
				}
				else
					Alert("You need to earn a badge or challenge a trainer");
			}
		});
		btn_trainers.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(check()==1)
				{Trainerbatle();}
				else
					Alert("go to poke center");
			}
		});
		btn_pokemart.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				pokemart();
			}
		});}
	}

	//pokemart
	public void pokemart()
	{
		// Shop screen: a pokeball costs 100 and a potion 400. Each button is enabled only while
		// cash covers its own price, checked on entry and again after each purchase of that same
		// item.
		setContentView(R.layout.layout_pokemart);
		// Declared final so the potion click handler can disable this button after a purchase.
		final Button btn_potion=(Button)findViewById(R.id.buy_potion);		
		btn_pokemart_buypokeball=(Button)findViewById(R.id.buy_pokeball);
		btn_pokemart_cancel=(Button)findViewById(R.id.pokemart_cancel);
		
		if(number.cash<100)
			btn_pokemart_buypokeball.setEnabled(false);
		else
			btn_pokemart_buypokeball.setEnabled(true);
		
		if(number.cash<400)
			btn_potion.setEnabled(false);
		else
			btn_potion.setEnabled(true);
		
		btn_pokemart_buypokeball.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				
				number.cash-=100;
				Alert("you bought a pokeball, your balance:"+number.cash);
				number.pokeballs++;
				if(number.cash<100)
				{btn_pokemart_buypokeball.setEnabled(false);}
			}
		});
		
		
		btn_potion.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				
				number.potion++;
				number.cash-=400;
				Alert("you bought a potion, your balance:"+number.cash);
				if(number.cash<400)
				{btn_potion.setEnabled(false);}
			}
		});
		
		// Cancel goes back through map, which redraws the city without paying again, since win was
		// already cleared.
		btn_pokemart_cancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				try {
					map();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		});
	}
	//gamemenu
	public void gamemenu()
	{
		// Menu outside battle, also reached after a heal, a load or a finished switch. It clears
		// iswild and duringbattle, so the switch screen returns here rather than to a battle. Next
		// city checks the same badge and trainer counts as the map exit, previous city stops at 1,
		// and the box button needs at least one box entry.
		setContentView(R.layout.gamemenu);
		// Any save written from here on carries version 14, so loadgame will expect a box section
		// after the party.
		number.VersionCode=14;
		iswild=0;
		TextView tv_cash=(TextView)findViewById(R.id.tv_cash);
		tv_cash.setText("Cash:"+number.cash);
		duringbattle=0;
		Button btn_nextcity=(Button)findViewById(R.id.btn_menu_nextcity);
		Button btn_prevcity=(Button)findViewById(R.id.btn_menu_prevcity);
		Button btn_box=(Button)findViewById(R.id.btn_box);
		btn_save=(Button)findViewById(R.id.btn_save);
		btnswitch=(Button)findViewById(R.id.btn_switch);
		btn_map=(Button)findViewById(R.id.btn_map);
		if(number.city==1)
		{
			btn_prevcity.setEnabled(false);
		}
		if(number.city==9)
		{
			btn_nextcity.setEnabled(false);
		}
		
		if(number.TN<1)
			btn_box.setEnabled(false);
		else
			btn_box.setEnabled(true);
		
		btn_nextcity.setOnClickListener(new View.OnClickListener() 
		{
			// nextcity
			public void onClick(View v) 
			{
				if(number.badges>=number.city)
				{
					if(number.trainerbattle_no>=number.city)
					{
						if(number.city<=8)
						{
							number.city++;
							Alert("welcomee to city "+number.city);
							try {
								map();
							} catch (CloneNotSupportedException e) {
								e.printStackTrace();
							}
						}else Alert("city under construction(im working on it, please be patient)");
					}
					else{
						
						Alert("Challenge gym or trainer");}
				}
				else{
					
					Alert("Challenge gym or trainer");}
			}
		}); 
		btn_prevcity.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(number.city>1)
					number.city--;
				Alert("welcomee to city "+number.city);
				try {
					map();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}); 
		btn_map.setOnClickListener(new View.OnClickListener() 
		{	//map
			public void onClick(View v) 
			{
				try {
					map();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		});
		// The saved alert appears only when savegame returns without throwing; an IOException just
		// prints its stack trace.
		btn_save.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				try {
					savegame();
					Alert("game saved");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		btnswitch.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				try {
					switchpokemonlayout();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		}); 
		btn_box.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				boxout();
			}
		}); 
	}
	//gym
	public void gym() throws CloneNotSupportedException
	{
		// Sets up the gym leader battle for the current city, with enim leading and followers
		// queued in enimpoke from slot 1. Where an enemy should appear evolved, it is set one
		// level below the evolution level and then given one lvlup, because lvlup only evolves on
		// the exact level it lands on. Once game has wired the screen, won is set to 2, which map
		// reads as a gym win.
		setContentView(R.layout.main);
		
		initPokemons();
		// enimpoke slots 0 to 5 are reset to blank objects first, so a longer queue from an
		// earlier battle leaves nothing behind.
		enim=new PokemonDetails();
		for(int i=0;i<6;i++)
			enimpoke[i]=new PokemonDetails();
		isForceEvolve=1;
		if(number.city==1)
		{
			// enim is the geod template itself; the initPokemons calls between picks give later
			// slots separate new objects.
			enim=geod;
			enim.setLevel(8);
			enimpoke[1]=onix;
			enimpoke[1].setLevel(10);
			enim_number=1;
		}
		else if(number.city==2)
		{
			// star and enimpoke[1] are different objects, because initPokemons replaces star
			// before slot 1 takes it; setLevel(19) and then lvlup lands on 20, where lvlup moves
			// star to stage 1.
			enim=star;
			enim.setLevel(15);
			initPokemons();
			enimpoke[1]=star;
			enimpoke[1].setLevel(19);enimpoke[1]=lvlup(enimpoke[1]);
			enim_number=1;
		}
		else if(number.city==3)
		{
			enim=volt;
			enim.setLevel(20);
			initPokemons();
			enimpoke[1]=raich;
			enimpoke[1].setLevel(22);
			enim_number=1;	
		}
		else if(number.city==4)
		{
			// bell and odish each go from 19 to 20 and bulb from 15 to 16, each reaching stage 1,
			// and then each is set to 22.
			enim=bell;
			enim.setLevel(19);
			enim=lvlup(enim);
			enim.setLevel(22);
			initPokemons();
			enimpoke[1]=odish;
			enimpoke[1].setLevel(19);
			enimpoke[1]=lvlup(enimpoke[1]);
			enimpoke[1].setLevel(22);
			initPokemons();
			enimpoke[2]=bulb;
			enimpoke[2].setLevel(15);
			enimpoke[2]=lvlup(enimpoke[2]);
			enimpoke[2].setLevel(22);
			enim_number=2;
		}
		else if(number.city==5)
		{
			// The lead stays at 24 with no lvlup, while slot 1 goes from 24 to 25, reaches stage 1
			// and is then set to 30.
			enim=venom;
			enim.setLevel(24);
			initPokemons();
			enimpoke[1]=venom;
			enimpoke[1].setLevel(24);
			enimpoke[1]=lvlup(enimpoke[1]);
			enimpoke[1].setLevel(30);
			enim_number=1;
		}
		else if(number.city==6)
		{
			enim=abra;
			enim.setLevel(31);enim.evolution=1;
			enim=lvlup(enim);
			enim.setLevel(36);
			enim.att_pnts+=20;
			initPokemons();
			enimpoke[1]=drow;
			enimpoke[1].setLevel(24);enimpoke[1]=lvlup(enimpoke[1]);
			enimpoke[1].setLevel(38);enimpoke[1].att+=40;
			enim_number=1;
		}
		else if(number.city==7)
		{
			enim=pon;
			enim.setLevel(29);enim=lvlup(enim);enim.setLevel(40);
			enim.att_pnts+=20;
			initPokemons();
			enimpoke[1]=mag;
			enimpoke[1].setLevel(29);enimpoke[1]=lvlup(enimpoke[1]);enimpoke[1].setLevel(42);
			enimpoke[1].att+=40;
			enim_number=1;
		}
		else if(number.city==8)
		{
			// City 8 has no followers, so enim_number is 0 and the heal loop below runs zero
			// times.
			enim=dig;
			enim.setLevel(60);
			enim_number=0;
		}
		current_enim_number=0;
		
		initPokemonshp(enim);
		for(int i=1;i<=enim_number;i++){
			initPokemonshp(enimpoke[i]);}
		game();
		// game has only wired the battle screen at this point, so these flags change before the
		// first move.
		isForceEvolve=0;
		won=2;
	}
	
	//wild
	public void wild() throws CloneNotSupportedException
	{
		// Picks a random wild creature and level for the current city, points enim at that
		// template, sets its level, heals it and starts the battle. RandomNumber(bound, offset)
		// gives offset to offset+bound-1, and some results are remapped. The ifs run in order, so
		// a value changed by one can be changed again by the next. won is set to 3 after game so
		// that map reports the exp.
		won=0;
		initPokemons();
		isForceEvolve=1;
		enim=new PokemonDetails();

		for(int i=0;i<6;i++)
			enimpoke[i]=new PokemonDetails();
		if(number.city==1)
		{
			// 5, 6 or 7, with 7 turned into 1, which initBatle maps to pid, rat or pik; level 1 to
			// 4.
			wild=RandomNumber(3, 5);
			if(wild==7)wild=1;
			ran_level=RandomNumber(4, 1);
		}
		else if(number.city==2)
		{
			// 8, 9 or 10, with 10 turned into 12: cater, weed or spear; level 4 to 6.
			wild=RandomNumber(3, 8);
			if(wild==10)wild=12;
			ran_level=RandomNumber(3, 4);
		}
		else if(number.city==3)
		{
			// 5, 6 or 7, with 7 turned into 15; level 7 to 10.
			wild=RandomNumber(3, 5);
			if(wild==7)wild=15;
			ran_level=RandomNumber(4, 7);
		}
		else if(number.city==4)
		{
			// 15, 16 or 17 with no remapping; level 10 to 14.
			wild=RandomNumber(3, 15);
			ran_level=RandomNumber(5,10);
		}
		else if(number.city==5)
		{
			// 18, 19 or 20, with 18 turned into 10; level 12 to 16.
			wild=RandomNumber(3, 18);
			if(wild==18)wild=10;
			ran_level=RandomNumber(5, 12);
		}
		else if(number.city==6)
		{
			// 18, 19 or 20: 19 becomes 21 and 20 becomes 7, and the 21 from the first if is not
			// 20, so it stays 21; level 16 to 20.
			wild=RandomNumber(3, 18);
			if(wild==19)wild=21;if(wild==20)wild=7;
			ran_level=RandomNumber(5, 16);
		}
		else if(number.city==7)
		{
			// 18 to 21: a 19 becomes 21 and then 23 at the third if, 20 becomes 7 and 21 becomes
			// 23, so the outcomes are 18, 7 or 23, with 23 at one half; level 22 to 26.
			wild=RandomNumber(4, 18);
			if(wild==19)wild=21;
			if(wild==20)wild=7;
			if(wild==21)wild=23;
			ran_level=RandomNumber(5, 22);
		}
		else if(number.city==8)
		{
			// The same chain ending at 11: outcomes 18, 7 or 11, with 11 at one half; level 28 to
			// 32.
			wild=RandomNumber(4, 18);
			if(wild==19)wild=21;
			if(wild==20)wild=7;
			if(wild==21)wild=11;
			ran_level=RandomNumber(5, 28);
		}
		setContentView(R.layout.main);
		// initBatle comes after setContentView because setPicture looks up the battle images in
		// the current layout.
		initBatle(my,wild);
		
		// The level is set on the template object that enim points to; map's initPokemons replaces
		// that template later.
		enim.setLevel(ran_level);
		initPokemonshp(enim);
	
		game();
		won=3;
		isForceEvolve=0;
	}
	
	//Trainerbatle
	public void Trainerbatle()
	{
		// Sets up the city's trainer battle. The lead is the starter numbered by number.x11, set
		// in choose, and the followers are pid and vulp, with drow added from city 7. Each is
		// levelled with setLevel, plus lvlup where it should appear evolved. won is set to 1 after
		// game so that map pays the trainer reward.
		isForceEvolve=1;
		enim=new PokemonDetails();
		for(int i=0;i<6;i++)
			enimpoke[i]=new PokemonDetails();
		setContentView(R.layout.main);
		initBatle(my,number.x11);
		if(number.city==1)
		{
		   enim.setLevel(10);
		   initPokemons();enimpoke[1]=pid;enimpoke[1].setLevel(10);
		   enim_number=1;
		}
		else if(number.city==2)
		{
			enim.setLevel(15);
			// The starter is set to 15 and then lvlup lands on 16, where lvlup moves starters 2, 3
			// and 4 to stage 1; pid in slot 1 reaches stage 1 the same way.
			enim=lvlup(enim);
			initPokemons();enimpoke[1]=pid;
			enimpoke[1].setLevel(15);enimpoke[1]=lvlup(enimpoke[1]);
			enim_number=1;
		}
		else if(number.city==3)
		{
			enim.setLevel(15);
			enim=lvlup(enim);enim.setLevel(20);
			// pid goes from 15 to 16, reaches stage 1 and is set to 18; vulp stays at 15, below
			// its level-20 change.
			enimpoke[1]=pid;enimpoke[1].setLevel(15);
			enimpoke[1]=lvlup(enimpoke[1]);enimpoke[1].setLevel(18);
			initPokemons();enimpoke[2]=vulp;enimpoke[2].setLevel(15);
			enim_number=2;
		}
		else if(number.city==4)
		{
			enim.setLevel(15);
			enim=lvlup(enim);
			enim.setLevel(22);
			initPokemons();enimpoke[1]=pid;enimpoke[1].setLevel(15);
			enimpoke[1]=lvlup(enimpoke[1]);enimpoke[1].setLevel(20);
			initPokemons();enimpoke[2]=vulp;enimpoke[2].setLevel(19);
			enimpoke[2]=lvlup(enimpoke[2]);
			enim_number=2;
		}
		else if(number.city==5)
		{
			enim.setLevel(15);
			enim=lvlup(enim);
			enim.setLevel(28);
			initPokemons();enimpoke[1]=pid;enimpoke[1].setLevel(15);
			enimpoke[1]=lvlup(enimpoke[1]);enimpoke[1].setLevel(26);
			initPokemons();enimpoke[2]=vulp;enimpoke[2].setLevel(19);
			enimpoke[2]=lvlup(enimpoke[2]);enimpoke[2].setLevel(26);
			
			enim_number=2;
		}
		else if(number.city==6)
		{
			enim.setLevel(15);
			enim=lvlup(enim);
			enim.setLevel(30);
			initPokemons();enimpoke[1]=pid;enimpoke[1].setLevel(15);
			enimpoke[1]=lvlup(enimpoke[1]);enimpoke[1].setLevel(30);
			initPokemons();
			enimpoke[2]=vulp;enimpoke[2].setLevel(19);
			enimpoke[2]=lvlup(enimpoke[2]);
			enimpoke[2].setLevel(30);
			
			enim_number=2;
		}
		else if(number.city==7)
		{
			// Stage is forced to 1 at level 31 so that the lvlup to 32 applies the final-stage
			// change, which requires stage 1.
			enim.setLevel(31);enim.evolution=1;
			enim=lvlup(enim);
			enim.evolution=2;enim.setLevel(34);
			initPokemons();enimpoke[1]=pid;enimpoke[1].setLevel(31);
			enimpoke[1].evolution=1;enimpoke[1]=lvlup(enimpoke[1]);
			enimpoke[1].evolution=2;enimpoke[1].setLevel(34);
			initPokemons();
			enimpoke[2]=vulp;enimpoke[2].setLevel(19);
			enimpoke[2]=lvlup(enimpoke[2]);enimpoke[2].setLevel(32);
			
			enimpoke[3]=drow;
			enimpoke[3].setLevel(24);
			enimpoke[3]=lvlup(enimpoke[3]);enimpoke[3].setLevel(30);
			
			enim_number=3;
		}
		else if(number.city==8)
		{
			enim.setLevel(31);enim.evolution=1;
			enim=lvlup(enim);
			enim.evolution=2;enim.setLevel(45);
			initPokemons();enimpoke[1]=pid;enimpoke[1].setLevel(31);
			enimpoke[1].evolution=1;enimpoke[1]=lvlup(enimpoke[1]);
			enimpoke[1].evolution=2;enimpoke[1].setLevel(45);
			initPokemons();
			enimpoke[2]=vulp;enimpoke[2].setLevel(19);
			enimpoke[2]=lvlup(enimpoke[2]);enimpoke[2].setLevel(45);
			
			enimpoke[3]=drow;
			enimpoke[3].setLevel(24);
			enimpoke[3]=lvlup(enimpoke[3]);enimpoke[3].setLevel(45);
			
			
			enim_number=3;
		}
		
		// The lead is in front, and the loop below heals followers 1 to enim_number after their
		// stats were raised.
		current_enim_number=0;
		
		initPokemonshp(enim);
		for(int i=1;i<=enim_number;i++)
			initPokemonshp(enimpoke[i]);
		try {
			game();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		
		isForceEvolve=0;
		won=1;
	}
	


	//mainmenu
			public void mainmenu()
			{
				// Title screen: Start begins a new game through choose, Exit finishes the
				// activity, Help shows the rules and Load reads the save. Each of the three caught
				// load failures shows the same alert.
				win=0;
				setContentView(R.layout.menu);
				btn_start=(Button)findViewById(R.id.btn_start);
				btn_exit=(Button)findViewById(R.id.btn_exit);
				btn_load=(Button)findViewById(R.id.btn_load);
				Button btn_help=(Button)findViewById(R.id.btn_help);
				btn_start.setText("Start");
				
				btn_start.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						try {
							choose();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
					}
				});
				btn_exit.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {
						finish();
					}
				});
				btn_help.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {
						Alert("This is a simple help for playing this game. Each pokemon has two attacks, out of which 1st one is weaker but costs less stamina and 2nd one is stronger but costs more stamina. As you battle you gain level which in turn affects your pokemons attack , defence and HP. And if your Pokemon loses stamina it cant battle,so keep an eye on both hp and stamina.and if u want to support me(u can do it without money), go to devblog.example and refresh it 30 times and click any 3 ads to the right, i will be paid by google :-), still want to support me more?? do the same weekly once :D");
					}
				});
				btn_load.setOnClickListener(new View.OnClickListener() {					
					public void onClick(View v) {
						try {
							// loadgame opens the game menu itself when the save is accepted; the
							// party alerts here stack above it, one per slot from 0 to number.N.
							loadgame();
							if(my.no!=0)
							{for(int i=0;i<=number.N;i++)
								Alert(mypoke[i].name+"\nLevel:"+mypoke[i].lvl);}
						} catch (StreamCorruptedException e) {
							e.printStackTrace();
							Alert("No saved game could be loaded");
						} catch (IOException e) {
							e.printStackTrace();
							Alert("No saved game could be loaded");
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
							Alert("No saved game could be loaded");
						}
					}
				});
				
			}
	
	/**
	 * Ends a player turn after the enemy has replied: writes my back into its party slot, floors
	 * both staminas at 0 and arms the OK button. OK re-enables the move buttons. It then starts
	 * the next turn if my can fight, opens the switch screen if another party member can, or ends
	 * the battle as a loss.
	 */
	public void btn_bot_func()
	{
		setBar(enim, iv_bar_top);
		btn_ok.setEnabled(true);
		btn_ok =(Button) findViewById(R.id.btn_ok);
		// Keeps the party slot pointing at the active creature, so the switch screen and the heal
		// see its current hp and stamina.
		mypoke[currentpokemon]=my;
		if(my.stamina<=0)
		{my.stamina=0;}
		if(enim.stamina<=0)
		{enim.stamina=0;}
		btn_ok.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
			btn.setClickable(true);
			btn1.setClickable(true);
			btn.setEnabled(true);
			btn1.setEnabled(true);
			btn_usepokeball.setEnabled(true);
			btn_switch_duringbattle.setEnabled(true);
			
			// A creature with hp but no stamina counts as unable to fight, the same rule that
			// check applies.
			if(my.hp>0&&my.stamina>0)
				game1();
			else
			{
				checkvalue=check();
				if(checkvalue!=1)
				{
					for(int i=1;i<=enim_number;i++)
					enimpoke[i].hp=0;
					Alert("you lost the battle");
					try {
						// A loss in the elite round moves city from 9 to 8, so map draws city 8
						// instead of reopening elite.
						if(iselite==1)
							number.city--;
						map();
						iselite=0;
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				else
				{
					try {
						switchpokemonlayout();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}	
			}
			btn_ok.setEnabled(false);
		}
		});
	}
	
	//game
	public void game() throws CloneNotSupportedException
	{
		// Entry point for every battle: clears win and runs the first turn screen if my can fight;
		// otherwise it reports the faint and returns to the map, stepping city 9 back to 8 so the
		// elite screen is not reopened.
		win=0;
		if(my.hp>0&&my.stamina>0)
		{
			game1();
		}
		else
		{
			Alert("your pokemon is fainted");
			if(number.city==9)number.city--;
			map();
		}
	}
	int ispokeball=0;
	/**
	 * Draws one turn of the battle and wires the move, pokeball and option buttons; it runs again
	 * for every turn and whenever a new enemy comes in. A move hits the enemy and spends stamina.
	 * If the enemy can still act, it replies with one of its two attacks and control passes to
	 * btn_bot_func. If it cannot, the player gains exp and the next queued enemy comes in while it
	 * has hp; otherwise win is set and map settles the battle.
	 */
	public void game1()
	{
		setPicture(my.no , enim.no);
		win=0;
		iv_bar_top = (ImageView) findViewById(R.id.iv_progbar_top);
		final ImageView iv_Sbar_top=(ImageView)findViewById(R.id.iv_stambar_top);
		final ImageView iv_Sbar_bot=(ImageView)findViewById(R.id.iv_stambar_bot);
		iv_Sbar_top.setEnabled(true);
		iv_Sbar_bot.setEnabled(true);
		iv_bar_top.setEnabled(true);
		iv_bar_bot = (ImageView)findViewById(R.id.iv_progbar_bot);
		iv_bar_bot.setEnabled(true);
		setBar(enim, iv_bar_top);
		setBar(my, iv_bar_bot);
		setStaminaBar(enim,iv_Sbar_top);
		setStaminaBar(my,iv_Sbar_bot);
		
		
		final TextView tv_bot=(TextView) findViewById(R.id.tv_bot);
		tv_bot.setWidth(parentwidth-parentwidth/8);
		duringbattle=1;
		btn_usepokeball=(Button) findViewById(R.id.btn_usepokeball);
		btn_usepokeball.setEnabled(false);
		// The pokeball is offered only in wild battles and only while pokeballs remain.
		if(number.pokeballs>0&&iswild==1)
		{
			btn_usepokeball.setEnabled(true);
		}
		
		
		btn_ok=(Button)findViewById(R.id.btn_ok);
		btn_switch_duringbattle=(Button)findViewById(R.id.btn_option);
		btn= (Button)findViewById(R.id.btn);
		btn1= (Button)findViewById(R.id.btn1);
		btn.setText(my.att1_name);
		btn1.setText(my.att2_name);
		
		final TextView tv,tv1;	
		tv= (TextView)findViewById(R.id.tv);
		tv1= (TextView)findViewById(R.id.tv1);
		
		// Exp is shown against lvl*12, the same threshold epup uses.
		tv1.setText("Your "+my.name+" HP"+my.hp+"\nLvl:"+my.lvl+"\nExp:"+my.ep+"/"+my.lvl*12+"\nStamina:"+my.stamina);
		tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
		btn.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				my.attack(enim,1);
				
				// Stamina can go below 0 here; setStaminaBar and btn_bot_func later floor it at 0.
				my.stamina=my.stamina-my.getstam();
				setStaminaBar(enim, iv_Sbar_top);
				setStaminaBar(my, iv_Sbar_bot);
				setBar(enim, iv_bar_top);
				tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
				// An enemy with no stamina left is treated as beaten even if it still has hp.
				if(enim.hp>0&&enim.stamina>0)
				{
					// RandomNumber(2, 1) is 1 or 2, so each enemy attack is equally likely.
					r=RandomNumber(2, 1);
					if(r==1)
					{
						enim.attack(my,1);
						setBar(my, iv_bar_bot);
						enim.stamina=enim.stamina-enim.getstam();
						tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
						tv_bot.setText(enim.name+" used "+enim.att1_name);
					}
					else
					{	enim.attack(my,2);
						setBar(my, iv_bar_bot);
						enim.stamina=enim.stamina-enim.getstam();
						tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
						tv_bot.setText(enim.name+" used "+enim.att2_name);
					}
					
					tv1.setText("Your "+my.name+" HP"+my.hp+"\nLvl:"+my.lvl+"\nExp:"+my.ep+"/"+my.lvl*12+"\nStamina:"+my.stamina);
					// The move buttons stay off until OK in btn_bot_func turns them back on, which
					// allows one enemy reply per turn.
					btn.setClickable(false);
					btn1.setClickable(false);
					btn.setEnabled(false);
					btn1.setEnabled(false);
					btn_usepokeball.setEnabled(false);
					
					
					btn_switch_duringbattle.setEnabled(false);
					
					setStaminaBar(enim, iv_Sbar_top);
					setStaminaBar(my, iv_Sbar_bot);
					btn_bot_func();
				}
				else
				{
					// epup can return a different object than it was given, so my is reassigned.
					my=epup(my,enim);
					if(enim_number>current_enim_number)
					{
						// The next follower comes in only while it has hp; with enim_number 2 and
						// current 0, slot 1 comes next, then slot 2, then map.
						if(enimpoke[current_enim_number+1].hp>0)
						{
							win=0;
							current_enim_number++;
							enim=enimpoke[current_enim_number];
							setPicture(my.no,enim.no);
							setBar(enim, iv_bar_top);
							tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
							// game1 redraws the screen and rebinds every handler for the new
							// enemy.
							game1();
						}
						else{
							win=1;
						try {
							map();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						}
					}
					else{
						win=1;
					try {
						map();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					}
				}
			}
		});
		btn1.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The second attack follows the same turn rules as the first move.
				my.attack(enim,2);
				
				my.stamina=my.stamina-my.getstam();
				setBar(enim, iv_bar_top);
				tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
				
				if(enim.hp>0&&enim.stamina>0)
				{
					r=RandomNumber(2, 1);
					
					
					if(r==1)
					{
						enim.attack(my,1);
						setBar(my, iv_bar_bot);
						enim.stamina=enim.stamina-enim.getstam();
						tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
						tv_bot.setText(enim.name+" used "+enim.att1_name);
					}
					else
					{	enim.attack(my,2);
						setBar(my, iv_bar_bot);
						enim.stamina=enim.stamina-enim.getstam();
						tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
						
						tv_bot.setText(enim.name+" used "+enim.att2_name);
					}
					
					tv1.setText("Your "+my.name+" HP"+my.hp+"\nLvl:"+my.lvl+"\nExp:"+my.ep+"/"+my.lvl*12+"\nStamina:"+my.stamina);
					btn.setClickable(false);
					btn1.setClickable(false);
					btn.setEnabled(false);
					btn1.setEnabled(false);
					
					btn_usepokeball.setEnabled(false);
					btn_switch_duringbattle.setEnabled(false);
					setStaminaBar(enim, iv_Sbar_top);
					setStaminaBar(my, iv_Sbar_bot);
					btn_bot_func();
				}
				else
				{
					my=epup(my,enim);
					if(enim_number>current_enim_number)
					{
						if(enimpoke[current_enim_number+1].hp>0)
						{
							win=0;
							current_enim_number++;
							enim=enimpoke[current_enim_number];
							setPicture(my.no,enim.no);
							setBar(enim, iv_bar_top);
							tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
							game1();
						}
						else{
							win=1;
						try {
							map();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						}
					}
					else{
						win=1;
					try {
						map();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					}
				}
			}
		});
		
		btn_usepokeball.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				
				// A ball is spent before the roll, so a failed throw also costs one.
				number.pokeballs--;
				tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
				// Catch rule: the enemy's hp must be at most my.hp/10 plus my.lvl; with my hp 40
				// at level 8 the limit is 4 + 8 = 12, so an enemy at 12 hp or less is caught.
				if(enim.hp<=(my.hp/10)+my.lvl)
				{
					// With number.N at 5 or more the catch goes to the box; otherwise it takes the
					// next party slot as a clone.
					if(number.N>=5)
					{
						try {
							boxin();
						} catch (CloneNotSupportedException e) {
							e.printStackTrace();
						}
						Alert("transfered to box");
					}
					else
					{
					number.N++;
					try {
						mypoke[number.N]=(PokemonDetails) enim.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Alert("The wild "+enim.name+" was caught");
					}
					try {
						map();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
				}
				else
				{Alert("Wild pokemon was not caught");
				// RandomNumber(3, 1) gives 1 to 3, so the stronger attack, which costs 3 stamina,
				// comes two times in three; the first attack costs 1.
				r=RandomNumber(3, 1);
				
				
					if(r==1)
					{
						enim.attack(my,1);
						enim.stamina=enim.stamina-1;
						tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
						tv_bot.setText(enim.name+" used "+enim.att1_name);
					}
					else
					{	enim.attack(my,2);
						enim.stamina=enim.stamina-3;
						tv.setText(enim.name+" HP"+enim.hp+"\n Lvl:"+enim.lvl+"\nStamina:"+enim.stamina);
						tv_bot.setText(enim.name+" used "+enim.att2_name);
					}
					tv1.setText("Your "+my.name+" HP"+my.hp+"\nLvl:"+my.lvl+"\nExp:"+my.ep+"/"+my.lvl*12+"\nStamina:"+my.stamina);
					btn.setClickable(false);
					btn1.setClickable(false);
					btn.setEnabled(false);
					btn1.setEnabled(false);
					
					btn_usepokeball.setEnabled(false);
					
					btn_switch_duringbattle.setEnabled(false);					
					
					setStaminaBar(enim, iv_Sbar_top);
					setStaminaBar(my, iv_Sbar_bot);
					btn_bot_func();
					
					
			}
			}
		});
		
		btn_switch_duringbattle.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// The option screen replaces the battle layout; its cancel and potion buttons
				// rebuild the battle with game1.
				option();
			}
		});
	}
	
	/**
	 * Stores a clone of enim in the box. TN is raised first, so entries live at 1..TN and slot 0
	 * is never used. box1 has 49 slots after onCreate, so index 48 is the last one stored; a full
	 * box keeps TN at 48.
	 */
	public void boxin() throws CloneNotSupportedException
	{
		if(number.TN<48)
			box1[++number.TN]=(PokemonDetails) enim.clone();
		else
			Alert("Box is full");
	}
	/**
	 * Box browser: pt moves through box1 from 1 to number.TN, with prev off at 1 and next off at
	 * the last entry. Select sets swap mode in ispokeball, puts a clone of the entry in enim and
	 * opens the switch screen, where the chosen party slot and the box entry trade places. Release
	 * moves the last entry into the current slot and shrinks the box, so order is not kept: with
	 * three entries, releasing entry 2 puts entry 3 there and leaves two.
	 */
	public void boxout()
	{
		setContentView(R.layout.box);
		final EditText et;
		et=(EditText)findViewById(R.id.et_box);
		et.setWidth(parentwidth);
		// Browsing restarts at the first entry each time this screen opens.
		pt=1;
		final Button btn_prev=(Button)findViewById(R.id.btn_box_prev);
		final Button btn_next=(Button)findViewById(R.id.btn_box_next);
		Button btn_select=(Button)findViewById(R.id.btn_box_select);
		Button btn_release=(Button)findViewById(R.id.btn_box_release);
		Button btn_cancel=(Button)findViewById(R.id.btn_box_cancel);
		
		btn_prev.setEnabled(false);
		if(number.TN==1)
			btn_next.setEnabled(false);
		else
			btn_next.setEnabled(true);
		
		et.setText(box1[pt].name+" lvl"+box1[pt].lvl);
		
		btn_prev.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				pt--;
				et.setText(box1[pt].name+" lvl"+box1[pt].lvl);
				btn_next.setEnabled(true);
				if(pt==1)
				btn_prev.setEnabled(false);
				else
				btn_prev.setEnabled(true);
			}
		});
		
		btn_next.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				pt++;
				et.setText(box1[pt].name+" lvl"+box1[pt].lvl);
				btn_prev.setEnabled(true);
				if(pt==number.TN)
				btn_next.setEnabled(false);
				else
				btn_next.setEnabled(true);
			}
		});
		btn_select.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				ispokeball=1;
				try {
					// enim serves as the holding place for the box entry until switchpokemon
					// copies it into the party.
					enim=(PokemonDetails) box1[pt].clone();
					switchpokemonlayout();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				gamemenu();
			}
		});
		btn_release.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// pt goes back to 1 so the text shows an entry that still exists.
				box1[pt]=box1[number.TN];number.TN--;pt=1;
				et.setText(box1[pt].name+" lvl"+box1[pt].lvl);
				Alert("Pokemon released");
				if(number.TN==1)
				{
					btn_next.setEnabled(false);
					btn_prev.setEnabled(false);
				}
				// With no entries left the game menu reopens, where the box button is disabled.
				if(number.TN==0)
				{
					Alert("no pokemons in PC now");
					gamemenu();
				}
			}
		});
	}
	/**
	 * Finishes a box swap: the party creature saved in temp by switchpokemon goes into box slot
	 * pt, the one chosen in boxout, and swap mode ends before the game menu opens.
	 */
	public void boxswitch() throws CloneNotSupportedException
	{
		ispokeball=0;
		box1[pt]=(PokemonDetails) temp.clone();
		Alert("Pokemons switched");
		gamemenu();
	}
	
	/**
	 * In-battle option screen. The potion needs at least one potion and my.hp above 0. It restores
	 * half of max_hp and adds an eighth of max_hp to stamina, each capped at its maximum: with
	 * max_hp 60, hp 10 becomes 40 and stamina 5 becomes 12, below the cap of 15. Using it returns
	 * to the turn with no enemy reply.
	 */
	public void option()
	{
		setContentView(R.layout.option);
		Button btn_potion=(Button)findViewById(R.id.btn_option_potion);
		Button btn_switch=(Button)findViewById(R.id.btn_option_switch);
		Button btn_cancel=(Button)findViewById(R.id.btn_option_cancel);
		if(number.potion>0&&my.hp>0)
			btn_potion.setEnabled(true);
		else
			btn_potion.setEnabled(false);
		btn_switch.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				try {
					switchpokemonlayout();
				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				setContentView(R.layout.main);	
				game1();
			}
		});
		btn_potion.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				
				number.potion--;
				my.hp=my.hp+(my.max_hp/2);
				if(my.hp>my.max_hp){my.hp=my.max_hp;}
				// The stamina cap, max_hp/4, is the same value initPokemonshp fills to.
				my.stamina+=(my.max_hp/8);if(my.stamina>(my.max_hp/4)){my.stamina=(my.max_hp/4);}
				setContentView(R.layout.main);
				game1();
			}
		});
	}
	/**
	 * Picks a bar image by hp as a share of max_hp in steps of 1/25: hp 30 of 60 gives 12 and
	 * bar_12. An hp above 0 that rounds down to 0 still shows bar_1, and a full bar, 25, reuses
	 * bar_24. Values outside 0 to 25, from negative hp or hp above max_hp, match no case and leave
	 * the image unchanged. A max_hp of 0 throws ArithmeticException.
	 */
	public void setBar(PokemonDetails pokemon, ImageView bar)
	{
		int barstatus;
		barstatus = (pokemon.hp * 25) / pokemon.max_hp;
	
		switch(barstatus)
		{
			case(0):
				if(pokemon.hp>0)
					bar.setImageResource(R.drawable.bar_1);
				else
					bar.setImageResource(R.drawable.bar_0);
				break;
			case(1):bar.setImageResource(R.drawable.bar_1);break;
			case(2):bar.setImageResource(R.drawable.bar_2);break;
			case(3):bar.setImageResource(R.drawable.bar_3);break;
			case(4):bar.setImageResource(R.drawable.bar_4);break;
			case(5):bar.setImageResource(R.drawable.bar_5);break;
			case(6):bar.setImageResource(R.drawable.bar_6);break;
			case(7):bar.setImageResource(R.drawable.bar_7);break;
			case(8):bar.setImageResource(R.drawable.bar_8);break;
			case(9):bar.setImageResource(R.drawable.bar_9);break;				
			case(10):bar.setImageResource(R.drawable.bar_10);break;
			case(11):bar.setImageResource(R.drawable.bar_11);break;
			case(12):bar.setImageResource(R.drawable.bar_12);break;
			case(13):bar.setImageResource(R.drawable.bar_13);break;
			case(14):bar.setImageResource(R.drawable.bar_14);break;
			case(15):bar.setImageResource(R.drawable.bar_15);break;
			case(16):bar.setImageResource(R.drawable.bar_16);break;
			case(17):bar.setImageResource(R.drawable.bar_17);break;
			case(18):bar.setImageResource(R.drawable.bar_18);break;
			case(19):bar.setImageResource(R.drawable.bar_19);break;
			case(20):bar.setImageResource(R.drawable.bar_20);break;
			case(21):bar.setImageResource(R.drawable.bar_21);break;
			case(22):bar.setImageResource(R.drawable.bar_22);break;
			case(23):bar.setImageResource(R.drawable.bar_23);break;
			case(24):bar.setImageResource(R.drawable.bar_24);break;
			case(25):bar.setImageResource(R.drawable.bar_24);break;
		}
	}
	
	/**
	 * Uses the same scale for stamina, measured against max_hp/4, the full stamina that
	 * initPokemonshp gives. With max_hp 50 the full value is 12, so stamina 6 gives 150/12 = 12
	 * and bar_12. Negative stamina is first raised to 0 on the creature itself. A max_hp below 4
	 * makes the divisor 0 and throws ArithmeticException.
	 */
	public void setStaminaBar(PokemonDetails pokemon, ImageView bar)
	{
		int barstatus;
		if(pokemon.stamina<0){pokemon.stamina=0;}
		
		barstatus = (pokemon.stamina * 25) / (pokemon.max_hp/4);
	
		switch(barstatus)
		{
			case(0):
				if(pokemon.stamina>0)
					bar.setImageResource(R.drawable.bar_1);
				else
					bar.setImageResource(R.drawable.bar_0);
				break;
			case(1):bar.setImageResource(R.drawable.bar_1);break;
			case(2):bar.setImageResource(R.drawable.bar_2);break;
			case(3):bar.setImageResource(R.drawable.bar_3);break;
			case(4):bar.setImageResource(R.drawable.bar_4);break;
			case(5):bar.setImageResource(R.drawable.bar_5);break;
			case(6):bar.setImageResource(R.drawable.bar_6);break;
			case(7):bar.setImageResource(R.drawable.bar_7);break;
			case(8):bar.setImageResource(R.drawable.bar_8);break;
			case(9):bar.setImageResource(R.drawable.bar_9);break;				
			case(10):bar.setImageResource(R.drawable.bar_10);break;
			case(11):bar.setImageResource(R.drawable.bar_11);break;
			case(12):bar.setImageResource(R.drawable.bar_12);break;
			case(13):bar.setImageResource(R.drawable.bar_13);break;
			case(14):bar.setImageResource(R.drawable.bar_14);break;
			case(15):bar.setImageResource(R.drawable.bar_15);break;
			case(16):bar.setImageResource(R.drawable.bar_16);break;
			case(17):bar.setImageResource(R.drawable.bar_17);break;
			case(18):bar.setImageResource(R.drawable.bar_18);break;
			case(19):bar.setImageResource(R.drawable.bar_19);break;
			case(20):bar.setImageResource(R.drawable.bar_20);break;
			case(21):bar.setImageResource(R.drawable.bar_21);break;
			case(22):bar.setImageResource(R.drawable.bar_22);break;
			case(23):bar.setImageResource(R.drawable.bar_23);break;
			case(24):bar.setImageResource(R.drawable.bar_24);break;
			case(25):bar.setImageResource(R.drawable.bar_24);break;
		}
	}
	
	/**
	 * Returns a value from offset to offset+bound-1 and also stores it in the field ran;
	 * RandomNumber(3, 5) gives 5, 6 or 7. A new Random is made on every call, and a bound of 0 or
	 * less makes nextInt throw IllegalArgumentException.
	 */
	public int RandomNumber(int bound, int offset) 
	{
		Random generator = new Random();
		ran = generator.nextInt(bound);
		ran=ran+offset;
		return ran;
	}

	/**
	 * Shows a message that can be closed only with its OK button. The call does not wait for the
	 * user, so several calls in a row stack dialogs, and the field alert keeps only the last one.
	 */
	public void Alert(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message)
				.setCancelable(false)
				.setNegativeButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(
							@SuppressWarnings("unused") final DialogInterface dialog,
							@SuppressWarnings("unused") final int id) {

					dialog.cancel();
					}
				});
		alert = builder.create();
		alert.show();
	}

	/**
	 * Exit question for the back key: OK finishes the activity and NO only closes the dialog.
	 */
	public void Alert() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to exit?")
				.setCancelable(false)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(
									@SuppressWarnings("unused") final DialogInterface dialog,
									@SuppressWarnings("unused") final int id) {

								Pokemon.this.finish();
							}
						})
				.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(
							@SuppressWarnings("unused") final DialogInterface dialog,
							@SuppressWarnings("unused") final int id) {

					dialog.cancel();
					}
				});
		alert = builder.create();

		alert.show();
	}

	/**
	 * Adds five exp per enemy level and levels up when the total reaches lvl*12, a threshold taken
	 * at the level before the gain. At level 3 the threshold is 36, so 30 exp plus an enemy at
	 * level 4 gives 50: one lvlup runs and 50 % 36 = 14 exp is kept. A quotient of exactly 2 adds
	 * a second lvlup. The result is returned because lvlup can hand back a different object;
	 * expgained is kept for map's wild report.
	 */
	public PokemonDetails epup(PokemonDetails my,PokemonDetails enim)
	{
		int mxep=my.lvl*12;int levels;
		my.ep=my.ep+(enim.lvl*5);
		expgained=enim.lvl*5;
		if(my.ep>=mxep)
		{
			my=lvlup(my);
			levels=my.ep/mxep;
			my.ep=my.ep%mxep;
			
			if(levels==2)
				my=lvlup(my);
		}
		return my;
	}
	
	int bonusStat;
	/**
	 * Raises lvl by one and grows the stats: one random bonus point to attack, defence or max_hp,
	 * one more attack and defence point each, and max_hp plus the new level, so going from 15 to
	 * 16 adds 16 max_hp, or 17 with the max_hp bonus. Evolutions then test for an exact level, and
	 * usually for my.no and the current stage, so a creature evolves only when a lvlup lands on
	 * that level. isForceEvolve 1 silences most alerts while enemies are prepared.
	 */
	public PokemonDetails lvlup(PokemonDetails my)
	{		
			my.lvl=my.lvl+1;
			if(isForceEvolve==0)
			Alert("Your "+my.name+" grew to level "+my.lvl);
			
			bonusStat=RandomNumber(3, 1);
			switch (bonusStat)
			{
				case(1) :my.att_pnts++;break;
				case(2) :my.def_pnts++;break;
				case(3) :my.max_hp++;break;
			}
			my.att_pnts++;
			my.def_pnts++;
			my.max_hp=my.max_hp+my.lvl;
		
			// Above 30, a creature 11 still at stage 0 evolves on any lvlup, including one that
			// passed 20 without evolving; creature 1 is replaced by the raich template at the new
			// level, which is why the result must be returned.
			if(my.lvl>30)
			{
				if(my.evolution==0&&my.no==11)
				{
					if(isForceEvolve==0)
					Alert("your startyou evolved into starmie");
					my.at2=30;my.at1=25;my.att2_name="Star attack";
					my.name="Starme";my.evolution=1;
				}
				
				if(my.no==1)
				{
					Alert("your pikachgu evolved into raichu");
					raich.setLevel(my.lvl);
				my=raich;
				my.att_pnts+=25;my.def_pnts+=30;
				}
			}
			
			if(my.lvl==25)
			{
				if(my.no==21)
				{
					if(isForceEvolve==0)
					Alert("your abra evolved into kadabra");
					my.at2=30;my.at1=25;my.name="Kadabra";
					my.evolution=1;
				}
				if(my.no==28)
				{
					if(isForceEvolve==0)
					Alert("your gastly evolved into haunter");
					my.at2=40;my.at1=30;my.name="hauntre";
					my.evolution=1;
				}
				if(my.no==18)
				{
					if(isForceEvolve==0)
					Alert("your venomath evolved into venomoth");
					my.at2=30;my.at1=25;my.att2_name="twin needle";
					my.name="venomoth";
					my.evolution=1;
				}
				if(my.no==22)
				{
					if(isForceEvolve==0)
					Alert("your drowzee evolved into hypno");
					my.at2=45;my.at1=30;
					my.name="Hypno";
					my.evolution=1;
				}
				if(my.no==19)
				{
					if(isForceEvolve==0)
					Alert("your grimmmmer evolved into mukk");
					my.at2=40;my.at1=30;my.att2_name="Acid";
					my.name="mukk";
					my.evolution=1;
				}
				if(my.no==20)
				{
					// random evolution branch
					int branch=RandomNumber(3, 1);
					// RandomNumber(3, 1) gives 1 to 3, and the stage set here, 1, 2 or 3, selects
					// eev1, eev2 or eev3 in setPicture.
					switch(branch){
					case(1):
						if(isForceEvolve==0)
						Alert("your eevei evolved into flarion");
						my.at2=30;my.at1=25;my.att2_name="flame thrower";
						my.att2_type=4;my.type=4;
						my.name="flarion";
						my.evolution=1;
						break;
					case(2):
						if(isForceEvolve==0)
						Alert("your eevei evolved into joltion");
						my.at2=30;my.at1=25;my.att2_name="thunder shock";
						my.att2_type=1;my.type=1;
						my.name="joltion";
						my.evolution=2;
					break;
					case(3):
						if(isForceEvolve==0)
						Alert("your eevei evolved into vaporion");
						my.at2=30;my.at1=25;my.att2_name="ice beam";
						my.att2_type=3;my.type=3;
						my.name="vaporion";
						my.evolution=3;
					break;
					}
				}
			}
			if(my.lvl==20)
			{
				if(my.no==11)
				{
					if(isForceEvolve==0)
					Alert("your startyou evolved into starmie");
					my.at2=30;my.at1=25;my.att2_name="Star attack";
					my.name="Starme";my.evolution=1;
				}
				if(my.no==12)
				{
					if(isForceEvolve==0)
					Alert("your spearo evolved into fearo");
					my.at2=40;my.at1=30;my.att2_name="Wing attack";
					my.name="Fearo";my.evolution=1;
				}
				if(my.no==15)
				{
					if(isForceEvolve==0)
					Alert("your vulpix evolved into nintales");
					my.at2=40;my.at1=30;my.att2_name="Flame Thrower";
					my.name="Nintales";my.evolution=1;
				}
				if(my.no==17)
				{
					if(isForceEvolve==0)
					Alert("your bellsprout evolved into weepinbell");
					my.at2=32;my.at1=20;my.att2_name="wrap";
					my.name="Weepingbell";my.evolution=1;
				}
				if(my.no==16)
				{
					if(isForceEvolve==0)
					Alert("your odish evolved into gloom");
					my.at2=34;my.at1=18;my.att2_name="poison sting";
					my.name="gluom";my.evolution=1;
				}
			}
			if(my.lvl==7)
			{
				if(my.no==8)
				{
					if(isForceEvolve==0)
					Alert("your caterpie evolved into metaphod");
					my.at2=30;my.at1=25;my.name="Metaphod";my.evolution=1;
				}
				if(my.no==9)
				{
					if(isForceEvolve==0)
					Alert("your weedle evolved into kakuna");
					my.at2=30;my.at1=25;my.name="Kakuna";my.evolution=1;
				}
			}
			// The second step for creatures 8 and 9 needs the stage 1 given at level 7, so a
			// creature that skipped level 7 by setLevel does not take it.
			if(my.lvl==10)
			{
				if(my.no==8&&my.evolution==1)
				{
					if(isForceEvolve==0)
					Alert("your metaphod evolved into Butterfree");
					my.at2=40;my.at1=30;my.name="Butterfree";my.evolution=2;
					my.att2_name="Confusion";
				}
				if(my.no==9&&my.evolution==1)
				{
					if(isForceEvolve==0)
					Alert("your kakuna evolved into Beedril");
					my.att2_name="Poison Needle";
					my.at2=40;my.at1=30;my.name="Beedril";my.evolution=2;
				}
			}
			if(my.lvl==16)
			{
				if(my.no==2)
				{
					if(isForceEvolve==0)
					Alert("your bulbasaur evolved into ivysaur");
					my.att2_name="solar beam";
					my.at2=40;my.at1=30;my.name="Ivysar";my.evolution=1;
				}
				if(my.no==3)
				{
					if(isForceEvolve==0)
					Alert("your squrtle evolved into Wartortle");
					my.att2_name="Hydro pump";
					my.at2=40;my.at1=30;my.name="Warturtle";my.evolution=1;
				}
				if(my.no==4)
				{
					if(isForceEvolve==0)
					Alert("your charmander evolved into Charmeleon");
					my.att2_name="Flame throw";
					my.at2=40;my.at1=30;my.name="Charmilion";my.evolution=1;
				}
				if(my.no==5)
				{
					if(isForceEvolve==0)
					Alert("your pidei evolved into Pidgeoto");
					my.att2_name="Wing Attack";
					my.at2=40;my.at1=30;my.name="Pidgeoto";my.evolution=1;
				}
				if(my.no==6)
				{
					if(isForceEvolve==0)
					Alert("your ratata evolved into Raticate");
					my.att2_name="Metal Claw";
					my.at2=40;my.at1=30;my.name="Raticate";my.evolution=1;
				}
				if(my.no==10)
				{
					if(isForceEvolve==0)
					Alert("your geodude evolved into graveller");
					my.att2_name="Rock Tomb";
					my.at2=40;my.at1=30;my.name="Graveller";my.evolution=1;
				}
			}
			if(my.lvl==30)
			{
				if(my.no==23)
				{
					if(isForceEvolve==0)
					Alert("your magicarp evolved into gyridos");
					my.att2_name="water pulse";my.att1_name="dragon rage";
					my.at2=70;my.at1=50;my.name="gyridoss";my.evolution=1;
				}
				if(my.no==24)
				{
					if(isForceEvolve==0)
					Alert("your magmie evolved into magmar");
					my.att2_name="fire rage";
					my.at2=50;my.at1=28;my.name="magmar";my.evolution=1;
				}
				if(my.no==25)
				{
					if(isForceEvolve==0)
					Alert("your ponyta evolved into rapidash");
					my.att2_name="fire spin";
					my.at2=40;my.at1=30;my.name="rapidashh";my.evolution=1;
				}
			}
			// Final stages need stage 1 at exactly level 32; the enemy setup forces evolution to 1
			// before a lvlup from 31 to reach this block.
			if(my.lvl==32&&my.evolution==1)
			{
				if(my.no==28)
				{
					if(isForceEvolve==0)
					Alert("your haunter evolved into gengar");
					my.at2=70;my.at1=60;my.att2_name="cosmic ray";
					my.name="gengaar";my.evolution=2;
				}
				if(my.no==2)
				{
					if(isForceEvolve==0)
					Alert("your ivysaur evolved into venusaur");
					my.att2_name="Razor Leaf";
					my.at2=60;my.at1=40;my.name="Venusaur";my.evolution=2;
				}
				if(my.no==3)
				{
					if(isForceEvolve==0)
					Alert("your wartortle evolved into Blastoise");
					my.att2_name="Water Pulse";
					my.at2=60;my.at1=40;my.name="Blasttoise";my.evolution=2;
				}
				if(my.no==4)
				{
					if(isForceEvolve==0)
					Alert("your charmilion evolved into charizard");
					my.att2_name="Dragon Rage";
					my.at2=60;my.at1=40;my.name="Caharizzard";my.evolution=2;
				}
				if(my.no==5)
				{
					if(isForceEvolve==0)
					Alert("your pidgeotto evolved into pidgeott");
					my.att2_name="Wing Attack";
					my.at2=60;my.at1=40;my.name="Pidgeott";my.evolution=2;
				}
				if(my.no==10)
				{
					if(isForceEvolve==0)
					Alert("your graveler evolved into golum");
					my.att2_name="Rock Throw";my.att1_name="Roll";
					my.at2=40;my.at1=30;my.name="Golum";my.evolution=2;
				}
				if(my.no==17)
				{
					if(isForceEvolve==0)
					Alert("your weepinbell evolved into victrybell");
					my.at2=40;my.at1=25;my.att2_name="bullet seed";
					my.name="victrybell";my.evolution=2;
				}
				if(my.no==16)
				{
					if(isForceEvolve==0)
					Alert("your gloom evolved into vilplume");
					my.at2=38;my.at1=26;my.att2_name="solar beam";
					my.name="vilplume";my.evolution=2;
				}
				if(my.no==21)
				{
					if(isForceEvolve==0)
					Alert("your kadabra evolved into alakazaam");
					my.at2=45;my.at1=30;
					my.name="alakazaam";my.evolution=2;
				}
			}
		
		return my;
	}
	/**
	 * Advances a round robin among creatures 1 to 4: counts the win, raises enemy.no and wraps it
	 * with % 4, with 0 standing for 4. With enemy.no 3 the next is 4, and with 4 it is 1. If the
	 * next number is the player's own, the run ends and the main menu opens; otherwise the next
	 * opponent is drawn and its battle starts.
	 */
	public void nextBatle(PokemonDetails player,PokemonDetails enemy)
	{
		setContentView(R.layout.main);	
		win++;total++;enemy.no++;
		int nextNo=(enemy.no%4);
		if(nextNo==0)
			nextNo=4;
		if(nextNo==player.no)
		{
			flag=0;
			Alert("You Won the tournament");			
			setContentView(R.layout.menu);
			mainmenu();
		}
		else
		{		
			initBatle(player,nextNo);
			try {
				game();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Points enim at the template for enemyNo, without copying it, and draws both creatures.
	 * Changes made to enim therefore change that template until initPokemons rebuilds it. An
	 * enemyNo outside 1 to 30 leaves enim as it was.
	 */
	void initBatle(PokemonDetails player,int enemyNo)
	{
		switch (enemyNo) {
		
		case(1):
		enim = pik;
		setPicture(player.no , 1);
		break;
		
		case(2):
		enim = bulb;
		setPicture(player.no , 2);
		break;
		
		case(3):
		enim = squr;
		setPicture(player.no , 3);
		break;
		
		case(4):
		enim = charm;
		setPicture(player.no , 4);
		break;
		
		case(5):
		enim = pid;
		setPicture(player.no , 5);
		break;
		
		case(6):
		enim = rat;
		setPicture(player.no , 6);
		break;
		
		case(7):
		enim = onix;
		setPicture(player.no , 7);
		break;
		
		case(8):
		enim = cater;
		setPicture(player.no , 8);
		break;
		
		case(9):
		enim = weed;
		setPicture(player.no , 9);
		break;
		
		case(10):
				enim = geod;
				setPicture(player.no , 10);
				break;
			case(11):
				enim = star;
				setPicture(player.no , 11);
				break;
			
			case(12):
				enim = spear;
				setPicture(player.no , 12);
				break;
			case(13):
				enim = raich;
				setPicture(player.no , 13);
				break;
			case(14):
				enim = volt;
				setPicture(player.no , 14);
				break;
			case(15):
				enim = vulp;
				setPicture(player.no , 15);
				break;
			case(16):
				enim = odish;
				setPicture(player.no , 16);
				break;
			case(17):
				enim = bell;
				setPicture(player.no , 17);
				break;
			
			case(18):
				enim = venom;
				setPicture(player.no , 18);
				break;
			case(19):
				enim = grim;
				setPicture(player.no , 19);
				break;
			case(20):
				enim = eev;
				setPicture(player.no , 20);
				break;
			case(21):
				enim = abra;
				setPicture(player.no , 21);
				break;
			case(22):
				enim = drow;
				setPicture(player.no , 22);
				break;
			case(23):
				enim = magi;
				setPicture(player.no , 23);
				break;
			case(24):
				enim = mag;
				setPicture(player.no , 24);
				break;
			case(25):
				enim = pon;
				setPicture(player.no , 25);
				break;
			case(26):
				enim = dig;
				setPicture(player.no , 25);
				break;
			case(27):
				enim = zap;
				setPicture(player.no , 25);
				break;
			case(28):
				enim = gast;
				setPicture(player.no , 25);
				break;
			//dragon
			case(29):
				enim = drag;
				setPicture(player.no , 25);
				break;
			case(30):
				enim = drag2;
				setPicture(player.no , 25);
				break;
			
		}
		
	}

	/**
	 * Builds every template anew with its starting stats. Because each call creates new objects,
	 * an enim or enimpoke slot that already holds a template keeps its own object, and the next
	 * pick of the same name gets a separate one.
	 */
	void initPokemons()
	{
		pik = new PokemonDetails("pikkachu", 1, 1, 50, 12, 0, 25, 1,
				"tackle","thunder shock", 3,1);
		bulb = new PokemonDetails("bulbasuar", 2, 2, 50, 12, 0, 23, 2,
				"tackle","vine whip", 4,1);
		squr = new PokemonDetails("squrtle", 3, 3, 50, 12, 0, 25, 3,
				"bite","water gun", 5,1);
		charm = new PokemonDetails("charmender", 4, 4, 50, 12, 0, 24, 4,
				"scratch","ember", 4,1);
		pid = new PokemonDetails("pidgei", 7, 5, 50, 12, 0, 23, 0,
				"Peck", "Gust", 4,1);
		rat = new PokemonDetails("Ratata", 0, 6, 50, 12, 0, 17, 0,
				"Tackle", "Bite", 4,1);
		onix = new PokemonDetails("Onixx", 5, 7, 70, 15, 0, 30, 5,
				"Tackle","Rock Tomb", 8,1);
		cater = new PokemonDetails("Caterpei", 6, 8, 40, 13, 0, 25, 6,
				"Tackle","String shot", 2,1);
		weed = new PokemonDetails("Weedle", 6, 9, 40, 14, 0, 25, 6,
				"Tackle","String shot", 2,1);
		geod = new PokemonDetails("Geodud", 5, 10, 65, 18, 0, 25, 5,
				"Tackle","Rock throw", 8,1);
		star = new PokemonDetails("Starryu", 3, 11, 45, 20, 3, 25, 3,
				"Water Pulse","Water Gun", 5,1);
		spear = new PokemonDetails("spearo", 7, 12, 55, 16, 0, 22, 0,
				"Peck", "Gust", 6,1);
		raich = new PokemonDetails("Raiichu", 1, 13, 70, 30, 0, 38, 1,
				"tackle","thunder bolt", 9,1);
		volt = new PokemonDetails("voltorbe", 1, 14, 65, 25, 0, 35, 1,
				"roll", "explotion", 7,1);
		vulp = new PokemonDetails("vulpics", 4, 15, 50, 15, 0, 24, 4,
				"scratch", "ember", 6,1);
		odish = new PokemonDetails("odish", 2, 16, 50, 13, 0, 20, 2,
				"tackle", "leech seed", 4,1);
				bell = new PokemonDetails("bellsprot", 2, 17, 50, 16, 0, 18, 2,
				"acid", "vine whip", 4,1);
				venom = new PokemonDetails("venomath", 6, 18, 44, 18, 0, 27, 6,
				"scratch", "poison", 3,1);
				grim = new PokemonDetails("grimmer", 6, 19, 70, 15, 0, 22, 6,
				"bite", "poison gas", 7,1);
				eev = new PokemonDetails("eevei", 0, 20, 45, 17, 0, 24, 0,
				"bite", "tackle", 5,1);
				abra = new PokemonDetails("aabra", 8, 21, 55, 16, 0, 24, 0,
				"Confusion", "Cosmic ray", 8,1);
				drow = new PokemonDetails("drowzie", 8, 22, 60, 16, 0, 24, 0,
				"Confusion", "supersonic", 8,1);
				magi = new PokemonDetails("magicarp", 3, 23, 30, 10, 0, 15, 3,
				"splash", "water gun", 3,1);
				mag = new PokemonDetails("magbie", 4, 24, 50, 19, 0, 27, 4,
				"scratch","ember", 8,1);
				pon = new PokemonDetails("vulpics", 4, 25, 55, 18, 0, 22, 4,
				"tackle","ember", 6,1);
				dig = new PokemonDetails("ductrio", 0, 26, 80, 30, 0, 70, 0,
				"Tackle","Rock throw", 12,1);
				zap = new PokemonDetails("Zapdoss", 1, 27, 100, 60, 1, 80, 1,
				"thunder shock","thunder bolt", 9,1);
				gast = new PokemonDetails("gaastly", 0, 28, 60, 20, 1, 30, 1,
				"silly face","confusion", 20,1);
				//dragon
				drag = new PokemonDetails("dragonit", 0, 29, 100, 60, 3, 60, 1,
				"water gun","electric shock", 20,1);
				drag2 = new PokemonDetails("dragonit", 3, 30, 100, 60, 3, 60, 1,
				"water gun","tackle", 20,1);
	
	}
	
	/**
	 * Full heal: hp goes to max_hp and stamina to a quarter of max_hp, so max_hp 50 gives stamina
	 * 12.
	 */
	void initPokemonshp(PokemonDetails pokemon)
	{
		pokemon.hp=pokemon.max_hp;
		pokemon.stamina=(pokemon.max_hp/4);
	}
	
	/**
	 * Writes the number object, then party slots 0 to number.N, then box slots 1 to number.TN,
	 * into the app file named file, replacing its contents. loadgame reads them back in the same
	 * order, so the two methods must change together.
	 */
	public void savegame() throws IOException
	{
		FileOutputStream fos = openFileOutput("file", MODE_WORLD_READABLE);
		ObjectOutputStream oos = new ObjectOutputStream(fos);
        
		oos.writeObject(number);		
		for(int i=0;i<=number.N;i++)
			oos.writeObject(mypoke[i]);
		for(int i=1;i<=number.TN;i++)
			oos.writeObject(box1[i]);
		
		oos.close();
		fos.close();	
	}
	
	
	/**
	 * Reads the save in savegame's order. A save with VersionCode below 11 is refused with an
	 * alert. Versions 11 to 13 have no box section, so TN is set to 0 and the box loops see
	 * nothing; 14 and above read the box too. An accepted save sets my to party slot 0 and opens
	 * the game menu, while stream errors go up to the load button, which reports them.
	 */
	public void loadgame() throws StreamCorruptedException,IOException,ClassNotFoundException 
	{
		FileInputStream fis = openFileInput("file");
		try {
		ObjectInputStream ois = new ObjectInputStream(fis);
		
		// A refused save leaves the current game's Number in place.
		Number saved = (Number) ois.readObject();
		if(saved.VersionCode >= 11)
		{
		number = saved;
		for(int i=0;i<=number.N;i++)
			mypoke[i] = (PokemonDetails) ois.readObject();
		my=mypoke[0];
		
		if(number.VersionCode < 14)
			number.TN=0;
		else
		{
		for(int i=1;i<=number.TN;i++)
			box1[i]=(PokemonDetails) ois.readObject();
		}
		
		ois.close();
		fis.close();
		gamemenu();
		}
		else
			Alert("Sorry your saved game cannot be supported, sorry!! im was helpless, i have to change the game architecture to improve the game");
		} finally {
			// Closes the file on the refused and failed paths too.
			fis.close();
		}
	}
	
	//switchpokemonlayout
	public void switchpokemonlayout() throws CloneNotSupportedException 
	{
		
		// Opens the party screen with one button per slot 0 to 5, labelling slots 0 to number.N.
		// Normally a slot is enabled when it is not the active one and its creature has both hp
		// and stamina; in box swap mode every other labelled slot is enabled, whatever its health.
		// my is written back first so the labels show its current hp.
		setContentView(R.layout.switchpokemonlayout);
		btn_switch[0] = (Button) findViewById(R.id.btn_switch1);
		btn_switch[1] = (Button) findViewById(R.id.btn_switch2);
		btn_switch[2] = (Button) findViewById(R.id.btn_switch3);
		btn_switch[3] = (Button) findViewById(R.id.btn_switch4);
		btn_switch[4] = (Button) findViewById(R.id.btn_switch5);
		btn_switch[5] = (Button) findViewById(R.id.btn_switch6);
		btn_cancel= (Button) findViewById(R.id.btn_cancel);
		mypoke[currentpokemon]=my;
		
		
		for(int i=0;i<6;i++)
			btn_switch[i].setEnabled(false);
		for(int i=0;i<=number.N;i++)
		{			
				btn_switch[i].setText(mypoke[i].name+ " HP:"+mypoke[i].hp+" lvl:"+mypoke[i].lvl);
				// The active slot stays disabled, so the creature already in use is not offered
				// again.
				if(i!=currentpokemon)
				if(mypoke[i].hp>0&&mypoke[i].stamina>0)
				btn_switch[i].setEnabled(true);
		}
		if(ispokeball==1)
		{
			for(int i=0;i<=number.N;i++)
			{			
					if(i!=currentpokemon)
					btn_switch[i].setEnabled(true);
			}
		}
		switchpokemon();		
	}
	
	/**
	 * Returns 1 if any party slot from 0 to number.N has both hp and stamina above 0, else 0; it
	 * gates the map's battle tiles and decides between a switch and a loss after a faint.
	 */
	public int check()
	{			
			int ch=0;
			for(int i=0;i<=number.N;i++)
			{
				if(mypoke[i].hp>0&&mypoke[i].stamina>0)
					ch++;
			}
			if(ch==0)
				return 0;
			else
				return 1;
	}
	
	/**
	 * Wires the six slot buttons and cancel. Cancel is off in swap mode, and during a battle when
	 * the active creature can no longer fight, which forces a pick. In swap mode the slot is saved
	 * to temp, replaced by a clone of enim, and boxswitch finishes the trade. Otherwise the slot
	 * becomes my and currentpokemon, and play returns to the battle or the game menu according to
	 * duringbattle.
	 */
	public void switchpokemon() throws CloneNotSupportedException
	{
		btn_cancel.setEnabled(true);
		if(ispokeball==1)
			btn_cancel.setEnabled(false);
		if(duringbattle==1)
		{
			if(my.hp<=0||my.stamina<=0)
			{btn_cancel.setEnabled(false);
			}
		}
		
		btn_switch[0].setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				
				if(ispokeball==1)
				{
					try {
						// temp must be taken before the slot is overwritten, because boxswitch
						// stores it into the box.
						temp=(PokemonDetails) mypoke[0].clone();
						mypoke[0]=(PokemonDetails) enim.clone();
						ispokeball=0;
						boxswitch();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
				}
				else{
				my = mypoke[0];currentpokemon=0;
				if(duringbattle==1)
					startgame();
				else
					gamemenu();}
			}
		});
		btn_switch[1].setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				
				if(ispokeball==1)
				{
					try {
						temp=(PokemonDetails) mypoke[1].clone();
						mypoke[1]=(PokemonDetails) enim.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					ispokeball=0;
					try {
						boxswitch();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
				}
				else{
				my = mypoke[1];
				currentpokemon=1;
				if(duringbattle==1)
				startgame();
				else
				gamemenu();}
			}
		});
		btn_switch[2].setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(ispokeball==1)
				{
					try {
						temp=(PokemonDetails) mypoke[2].clone();
						mypoke[2]=(PokemonDetails) enim.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					ispokeball=0;
					try {
						boxswitch();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
				}
				else{
				my = mypoke[2];
				currentpokemon=2;
				if(duringbattle==1)
				startgame();
				else
				gamemenu();}
			}
		});
		btn_switch[3].setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(ispokeball==1)
				{
					try {
						temp=(PokemonDetails) mypoke[3].clone();
						mypoke[3]=(PokemonDetails) enim.clone();
						
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
					ispokeball=0;
					try {
						boxswitch();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
				}
				else{
				my = mypoke[3];
				currentpokemon=3;
				if(duringbattle==1)
				startgame();
				else
				gamemenu();}
			}
		});
		btn_switch[4].setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(ispokeball==1)
				{
					try {
						temp=(PokemonDetails) mypoke[4].clone();
						mypoke[4]=(PokemonDetails) enim.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					ispokeball=0;
					try {
						boxswitch();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
				}
				else{
				my = mypoke[4];
				currentpokemon=4;
				if(duringbattle==1)
				startgame();
				else
				gamemenu();}
			}
		});
		btn_switch[5].setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(ispokeball==1)
				{
					try {
						temp=(PokemonDetails) mypoke[5].clone();
						mypoke[5]=(PokemonDetails) enim.clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					ispokeball=0;
					try {
						boxswitch();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					
				}
				else{
				my = mypoke[5];
				currentpokemon=5;
				if(duringbattle==1)
				startgame();
				else
				gamemenu();}
			}
		});
		btn_cancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				if(duringbattle==1)
					startgame();
					else
					gamemenu();
			}
		});
		
	}
	
	/**
	 * Rebuilds the battle screen for the switched-in creature and runs its turn; enim and the
	 * enemy queue are unchanged, so the battle resumes where it left off.
	 */
	public void startgame()
	{
		setContentView(R.layout.main);
		setPicture(my.no , enim.no);
		game1();
	}
	
	
	
}
