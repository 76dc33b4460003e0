/*
 * Unit-tests the battle arithmetic of PokemonDetails without Android. Each test builds fighters
 * directly, fixes their level with setLevel, and measures damage through loss, which reads the
 * target's hp before and after one attack call. Expected values are written as sums whose terms
 * follow the formula named in the test, so a changed total shows which term moved.
 */
package com.Bralerex;

import static org.junit.Assert.*;

import org.junit.Test;

public class PokemonDetailsTest {
	// a target of this type with 100 hp and no defence
	static PokemonDetails target(int type) {
		return new PokemonDetails("target", type, 1, 100, 1, 0, 1, 0, "", "", 0, 1);
	}

	/**
	 * Measures one hit by diffing target.hp around attack; the attacker changes too, which the
	 * getstam checks after a call rely on.
	 */
	static int loss(PokemonDetails attacker, PokemonDetails target, int move) {
		int hp = target.hp;
		attacker.attack(target, move);
		return hp - target.hp;
	}

	@Test
	public void damageIsAttackLessDefencePlusPointsAndAQuarterOfMove1AtLeast1AndHpStopsAt0() {
		PokemonDetails a = new PokemonDetails("a", 0, 1, 50, 20, 0, 30, 0, "m1", "m2", 4, 1);
		PokemonDetails b = new PokemonDetails("b", 0, 2, 50, 10, 0, 10, 0, "m1", "m2", 10, 1);
		a.setLevel(2);
		b.setLevel(2);
		assertEquals(10 + 5, loss(a, b, 1));
		assertEquals(2, a.getstam());
		assertEquals(20 + 5, loss(a, b, 2));
		PokemonDetails weak = new PokemonDetails("w", 0, 3, 50, 4, 0, 4, 0, "m1", "m2", 4, 1);
		assertEquals(1 + 1, loss(weak, b, 1));
		assertEquals(1, weak.getstam());
		// 50 hp less hits of 15, 25 and 2 leaves 8, which the next move-2 hit of 25 would
		// overshoot, so the last assert shows hp clamps at 0.
		assertEquals(8, b.hp);
		a.attack(b, 2);
		assertEquals(0, b.hp);
	}

	@Test
	public void typeAdvantageRaisesAndDisadvantageLowersEachMoveByItsOwnPower() {
		PokemonDetails electric = new PokemonDetails("e", 0, 1, 50, 20, 2, 30, 0, "m1", "m2", 4, 1);
		electric.setLevel(4);
		assertEquals(20 + 10 + 2 + 4 + 5, loss(electric, target(3), 1));
		assertEquals(10 - 2 + 4 + 5, loss(electric, target(4), 1));
		assertEquals(20 + 4 + 5, loss(electric, target(1), 1));
		PokemonDetails normal = new PokemonDetails("n", 0, 1, 50, 20, 5, 30, 0, "m1", "m2", 4, 1);
		normal.setLevel(4);
		assertEquals(20 + 10 + 4 + 4 + 5, loss(normal, target(0), 1));
		assertEquals(20 + 4 + 5, loss(normal, target(3), 1));
		PokemonDetails electric2 = new PokemonDetails("e2", 0, 1, 50, 20, 0, 30, 2, "m1", "m2", 4, 1);
		electric2.setLevel(4);
		assertEquals(30 + 15 + 2 + 4 + 5, loss(electric2, target(3), 2));
		assertEquals(15 - 2 + 4 + 5, loss(electric2, target(4), 2));
	}

	@Test
	public void setLevelAddsTheLevelSumToMaxHpEachTimeAndStaminaCostsTensOfTheLastAttack() {
		PokemonDetails p = new PokemonDetails("p", 0, 1, 50, 12, 0, 25, 0, "m1", "m2", 4, 1);
		p.setLevel(3);
		// Starting from 50, level 3 adds 1 + 2 + 3 = 6 to max hp; the 14 stamina equals a quarter
		// of 56, while current hp stays at 50.
		assertEquals(56, p.max_hp);
		assertEquals(14, p.stamina);
		assertEquals(50, p.hp);
		// A repeat call at the same level adds the sum again, 56 + 6 = 62, so one level must not
		// be set twice.
		p.setLevel(3);
		assertEquals(62, p.max_hp);
		assertEquals(3, p.att_pnts);
		assertEquals(3, p.def_pnts);
		// att_stam is set by hand to check getstam on both sides of ten: 9 costs 1 and 25 costs 2.
		p.att_stam = 9;
		assertEquals(1, p.getstam());
		p.att_stam = 25;
		assertEquals(2, p.getstam());
	}
}
