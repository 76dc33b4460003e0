package com.Bralerex;

import java.io.Serializable;

class PokemonDetails implements Serializable,Cloneable {
	private static final long serialVersionUID = -4460848985906922373L;

	// NO: 0 for bull 1 for crack 2 raichu 3 rat 4 pidgic 5 hannter 6 venom 7
	// bulb 8 init 9 poison 10 zapdos 11 ghost 12 star 13 star_ios 14 pika 15
	// eevee
	// 16 raich 17 geod 18 inga 19 inga2 20 pokemon logo

	// name

	String name;
	int type;
	// 0 bull 1 init 2 ios 3 r1 4 p1

	int def;
	int att, hp;
	int att_pnts, att_stam, def_pnts, max_hp, no, lvl, stamina, ep = 0,evolution;
	int at1, att1_type, at2, att2_type;
	String att1_name;
	String att2_name;

	public PokemonDetails() // pokeball
	{
		this.hp = 0;
	}

	// for all others
	PokemonDetails(String name, int type, int no, int hp, int at1, int att1_type,
			int at2, int att2_type, String att1_name, String att2_name, int def,
			int lvl) {

		this.hp = hp;
		this.max_hp = hp;
		this.at1 = at1;
		this.at2 = at2;
		this.def = def;
		this.att1_name = att1_name;
		this.att2_name = att2_name;
		this.type = type;
		this.name = name;
		this.no = no;
		this.att1_type = att1_type;
		this.att2_type = att2_type;
		this.lvl = lvl;
		// Integer division: hp 50 gives stamina 12.
		stamina = this.hp / 4;
		evolution=0;
	}
	
	/**
	 * All fields are primitives or Strings, so a shallow copy shares no mutable state.
	 */
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	// set level of the pokemon to given value
	public void setLevel(int level) {
		att_pnts = level;
		def_pnts = level;
		lvl = level;
		// Adds to the current max_hp, so repeated calls accumulate. Level 3 adds 6. hp itself is
		// not refilled.
		max_hp = max_hp + lvlsum(level);
		stamina = max_hp / 4;
	}

	// returns the sum of the "levelling increment series"
	public int lvlsum(int level) {

		// Equals level*(level+1)/2; zero or negative levels give 0.
		int x = 0;
		for (int i = 1; i <= level; i++)
			x += i;
		return x;
	}

	// attack pokemon p, causing the loss in HP of p
	void attack(PokemonDetails p, int at_no) {
		// setting relative damage due to type advantages
		if (at_no == 1) {
			att = at1;

			// Type 0, or a target type with no entry, keeps the raw attack value. Disadvantaged
			// results may go negative.
			if (att1_type != 0) // handling basic automatically
			{
				if (att1_type == 3) // grass
				{
					if (p.type == 4) // advnatage p
						att = at1 + (at1 / 2) + att_pnts;
					if (p.type == 2) // disadvnatage r
						att = (at1 / 2) - (att_pnts / 2);
					if (p.type == 1) // advantage init
						att = at1 + (at1 / 2) + (att_pnts / 2);
				}
				if (att1_type == 4) // psychic
				{
					if (p.type == 2) // if p becomes 1 i would also need to
										// define type 1
						att = at1 + (at1 / 2) + (att_pnts / 2);
					if (p.type == 3) // disadvnatage 3
						att = (at1 / 2) - (att_pnts / 2);
				}
				if (att1_type == 2) // electric
				{
					if (p.type == 3) // advantage grass
						att = at1 + (at1 / 2) + (att_pnts / 2);
					if (p.type == 4) // disadvantage psychic
						att = (at1 / 2) - (att_pnts / 2);
				}
				if (att1_type == 1) // water
				{
					if (p.type == 3) // adv 3
						att = at1 + (at1 / 2) + (att_pnts / 2);
					if (p.type == 4) // disadvantae 4
						att = (at1 / 2) - (att_pnts / 2);
					if (p.type == 0) // special for bull
						att = at1 + (at1 / 2) + (att_pnts / 2);
				}
				if (att1_type == 5) // normal
				{
					if (p.type == 2) // disadvnatage r
						att = at1;
					if (p.type == 3) // disadvnatage 3
						att = at1;
					if (p.type == 0) // advantage
						att = at1 + (at1 / 2) + att_pnts;
				}
			}
		} else {
			att = at2;

			if (att2_type != 0) // handling basic automatically
			{
				if (att2_type == 3) // grass
				{
					if (p.type == 4) // advnatage p
						att = at2 + (at2 / 2) + (att_pnts / 2);
					if (p.type == 2) // disadvnatage r
						att = (at2 / 2) - (att_pnts / 2);
					if (p.type == 1) // advantage init
						att = at2 + (at2 / 2) + (att_pnts / 2);
					if (p.type == 5) // advantage normal
						att = at2 + (at2 / 2) + att_pnts;
				}
				if (att2_type == 4) // psychic
				{
					if (p.type == 2) // if p becomes 1 i would also need to
										// define type 1
						att = at2 + (at2 / 2) + (att_pnts / 2);
					if (p.type == 3) // disadvnatage 3
						att = (at2 / 2) - (att_pnts / 2);
				}

				if (att2_type == 5) // normal
				{
					if (p.type == 2) // disadvnatage r
						att = at2;
					if (p.type == 3) // disadvnatage 3
						att = at2;
					if (p.type == 0) // advantage
						att = at2 + (at2 / 2) + att_pnts;
				}

				if (att2_type == 2) // electric
				{
					if (p.type == 3) // advantage grass
						att = at2 + (at2 / 2) + (att_pnts / 2);
					if (p.type == 4) // disadvantage psychic
						att = (at2 / 2) - (att_pnts / 2);
					if (p.type == 5) // avantage normal
						att = at2 + (at2 / 2) + (att_pnts / 2);
				}
				if (att2_type == 1) // water
				{
					if (p.type == 3) // adv 3
						att = at2 + (at2 / 2) + (att_pnts / 2);
					if (p.type == 4) // disadvantae 4
						att = (at2 / 2) - (att_pnts / 2);
					if (p.type == 0) // special for bull
						att = at2 + (at2 / 2) + (att_pnts / 2);
				}
			}

		}

		// Defence and both point bonuses offset the base. Any non-positive result becomes 1, so a
		// hit always does damage. Example: att 20, att_pnts 2, p.def 10, p.def_pnts 2 gives 10.
		int damage = att - p.def - p.def_pnts + att_pnts;
		if (damage <= 0)
			damage = 1;
		// Overwritten on every attack; getstam() reads only the latest value.
		att_stam = att + att_pnts;
		// at1/4 is subtracted for every hit, including attack 2. With at1 20, p loses 10 + 5 = 15
		// HP. HP is clamped at 0.
		p.hp = p.hp - damage - (at1 / 4);
		if (p.hp < 0)
			p.hp = 0;
	}

	public int getstam() {
		// Zero, negative and single-digit values all give 1. Otherwise tens are kept: 25 gives 2.
		return (att_stam <= 9) ? 1 : att_stam / 10;
	}

}
