/*
 * Holds a fixed set of public object references and has no methods. Every field starts null, and
 * callers read and write the fields directly, so the class enforces no type, order or ownership
 * rules on what is stored. The fields come in groups of uppercase and lowercase letter names,
 * first without a suffix and then with suffixes 0 to 7. In the suffix-7 group, slotK7Typed is
 * declared as SlotValue rather than Object.
 */
package app.render;

import pdf.SlotValue;

public final class ObjectSlots {
	/**
	 * Each Object slot accepts any reference, null included. Readers must cast the value, so a
	 * wrong cast shows up only as a ClassCastException where the value is read.
	 */
	public Object slotA;

	public Object slotB;

	public Object slotC;

	public Object slotD;

	public Object slotE;

	public Object slotF;

	public Object slotG;

	public Object slotH;

	public Object slotI;

	public Object slotJ;

	public Object slotK;

	public Object slotL;

	public Object slotM;

	public Object slotN;

	public Object slotO;

	public Object slotP;

	public Object slotQ;

	public Object slotR;

	public Object slotS;

	public Object slotT;

	public Object slotU;

	public Object slotV;

	public Object slotW;

	public Object slotX;

	public Object slotY;

	public Object slotZ;

	public Object slotLowerA;

	public Object slotLowerB;

	public Object slotLowerC;

	public Object slotLowerD;

	public Object slotLowerE;

	public Object slotLowerF;

	public Object slotLowerG;

	public Object slotLowerH;

	public Object slotLowerI;

	public Object slotLowerJ;

	public Object slotLowerK;

	public Object slotLowerL;

	public Object slotLowerM;

	public Object slotLowerN;

	public Object slotLowerO;

	public Object slotLowerP;

	public Object slotLowerQ;

	public Object slotLowerR;

	public Object slotLowerS;

	public Object slotLowerT;

	public Object slotLowerU;

	public Object slotLowerV;

	public Object slotLowerW;

	public Object slotLowerX;

	public Object slotLowerY;

	public Object slotLowerZ;

	/**
	 * Suffix groups 0 through 7 follow the same uppercase-then-lowercase pattern as the unsuffixed
	 * group above.
	 */
	public Object slotA0;

	public Object slotB0;

	public Object slotC0;

	public Object slotD0;

	public Object slotE0;

	public Object slotF0;

	public Object slotG0;

	public Object slotH0;

	public Object slotI0;

	public Object slotJ0;

	public Object slotK0;

	public Object slotL0;

	public Object slotM0;

	public Object slotN0;

	public Object slotO0;

	public Object slotP0;

	public Object slotQ0;

	public Object slotR0;

	public Object slotS0;

	public Object slotT0;

	public Object slotU0;

	public Object slotV0;

	public Object slotW0;

	public Object slotX0;

	public Object slotY0;

	public Object slotZ0;

	public Object slotLowerA0;

	public Object slotLowerB0;

	public Object slotLowerC0;

	public Object slotLowerD0;

	public Object slotLowerE0;

	public Object slotLowerF0;

	public Object slotLowerG0;

	public Object slotLowerH0;

	public Object slotLowerI0;

	public Object slotLowerJ0;

	public Object slotLowerK0;

	public Object slotLowerL0;

	public Object slotLowerM0;

	public Object slotLowerN0;

	public Object slotLowerO0;

	public Object slotLowerP0;

	public Object slotLowerQ0;

	public Object slotLowerR0;

	public Object slotLowerS0;

	public Object slotLowerT0;

	public Object slotLowerU0;

	public Object slotLowerV0;

	public Object slotLowerW0;

	public Object slotLowerX0;

	public Object slotLowerY0;

	public Object slotLowerZ0;

	public Object slotA1;

	public Object slotB1;

	public Object slotC1;

	public Object slotD1;

	public Object slotE1;

	public Object slotF1;

	public Object slotG1;

	public Object slotH1;

	public Object slotI1;

	public Object slotJ1;

	public Object slotK1;

	public Object slotL1;

	public Object slotM1;

	public Object slotN1;

	public Object slotO1;

	public Object slotP1;

	public Object slotQ1;

	public Object slotR1;

	public Object slotS1;

	public Object slotT1;

	public Object slotU1;

	public Object slotV1;

	public Object slotW1;

	public Object slotX1;

	public Object slotY1;

	public Object slotZ1;

	public Object slotLowerA1;

	public Object slotLowerB1;

	public Object slotLowerC1;

	public Object slotLowerD1;

	public Object slotLowerE1;

	public Object slotLowerF1;

	public Object slotLowerG1;

	public Object slotLowerH1;

	public Object slotLowerI1;

	public Object slotLowerJ1;

	public Object slotLowerK1;

	public Object slotLowerL1;

	public Object slotLowerM1;

	public Object slotLowerN1;

	public Object slotLowerO1;

	public Object slotLowerP1;

	public Object slotLowerQ1;

	public Object slotLowerR1;

	public Object slotLowerS1;

	public Object slotLowerT1;

	public Object slotLowerU1;

	public Object slotLowerV1;

	public Object slotLowerW1;

	public Object slotLowerX1;

	public Object slotLowerY1;

	public Object slotLowerZ1;

	public Object slotA2;

	public Object slotB2;

	public Object slotC2;

	public Object slotD2;

	public Object slotE2;

	public Object slotF2;

	public Object slotG2;

	public Object slotH2;

	public Object slotI2;

	public Object slotJ2;

	public Object slotK2;

	public Object slotL2;

	public Object slotM2;

	public Object slotN2;

	public Object slotO2;

	public Object slotP2;

	public Object slotQ2;

	public Object slotR2;

	public Object slotS2;

	public Object slotT2;

	public Object slotU2;

	public Object slotV2;

	public Object slotW2;

	public Object slotX2;

	public Object slotY2;

	public Object slotZ2;

	public Object slotLowerA2;

	public Object slotLowerB2;

	public Object slotLowerC2;

	public Object slotLowerD2;

	public Object slotLowerE2;

	public Object slotLowerF2;

	public Object slotLowerG2;

	public Object slotLowerH2;

	public Object slotLowerI2;

	public Object slotLowerJ2;

	public Object slotLowerK2;

	public Object slotLowerL2;

	public Object slotLowerM2;

	public Object slotLowerN2;

	public Object slotLowerO2;

	public Object slotLowerP2;

	public Object slotLowerQ2;

	public Object slotLowerR2;

	public Object slotLowerS2;

	public Object slotLowerT2;

	public Object slotLowerU2;

	public Object slotLowerV2;

	public Object slotLowerW2;

	public Object slotLowerX2;

	public Object slotLowerY2;

	public Object slotLowerZ2;

	public Object slotA3;

	public Object slotB3;

	public Object slotC3;

	public Object slotD3;

	public Object slotE3;

	public Object slotF3;

	public Object slotG3;

	public Object slotH3;

	public Object slotI3;

	public Object slotJ3;

	public Object slotK3;

	public Object slotL3;

	public Object slotM3;

	public Object slotN3;

	public Object slotO3;

	public Object slotP3;

	public Object slotQ3;

	public Object slotR3;

	public Object slotS3;

	public Object slotT3;

	public Object slotU3;

	public Object slotV3;

	public Object slotW3;

	public Object slotX3;

	public Object slotY3;

	public Object slotZ3;

	public Object slotLowerA3;

	public Object slotLowerB3;

	public Object slotLowerC3;

	public Object slotLowerD3;

	public Object slotLowerE3;

	public Object slotLowerF3;

	public Object slotLowerG3;

	public Object slotLowerH3;

	public Object slotLowerI3;

	public Object slotLowerJ3;

	public Object slotLowerK3;

	public Object slotLowerL3;

	public Object slotLowerM3;

	public Object slotLowerN3;

	public Object slotLowerO3;

	public Object slotLowerP3;

	public Object slotLowerQ3;

	public Object slotLowerR3;

	public Object slotLowerS3;

	public Object slotLowerT3;

	public Object slotLowerU3;

	public Object slotLowerV3;

	public Object slotLowerW3;

	public Object slotLowerX3;

	public Object slotLowerY3;

	public Object slotLowerZ3;

	public Object slotA4;

	public Object slotB4;

	public Object slotC4;

	public Object slotD4;

	public Object slotE4;

	public Object slotF4;

	public Object slotG4;

	public Object slotH4;

	public Object slotI4;

	public Object slotJ4;

	public Object slotK4;

	public Object slotL4;

	public Object slotM4;

	public Object slotN4;

	public Object slotO4;

	public Object slotP4;

	public Object slotQ4;

	public Object slotR4;

	public Object slotS4;

	public Object slotT4;

	public Object slotU4;

	public Object slotV4;

	public Object slotW4;

	public Object slotX4;

	public Object slotY4;

	public Object slotZ4;

	public Object slotLowerA4;

	public Object slotLowerB4;

	public Object slotLowerC4;

	public Object slotLowerD4;

	public Object slotLowerE4;

	public Object slotLowerF4;

	public Object slotLowerG4;

	public Object slotLowerH4;

	public Object slotLowerI4;

	public Object slotLowerJ4;

	public Object slotLowerK4;

	public Object slotLowerL4;

	public Object slotLowerM4;

	public Object slotLowerN4;

	public Object slotLowerO4;

	public Object slotLowerP4;

	public Object slotLowerQ4;

	public Object slotLowerR4;

	public Object slotLowerS4;

	public Object slotLowerT4;

	public Object slotLowerU4;

	public Object slotLowerV4;

	public Object slotLowerW4;

	public Object slotLowerX4;

	public Object slotLowerY4;

	public Object slotLowerZ4;

	public Object slotA5;

	public Object slotB5;

	public Object slotC5;

	public Object slotD5;

	public Object slotE5;

	public Object slotF5;

	public Object slotG5;

	public Object slotH5;

	public Object slotI5;

	public Object slotJ5;

	public Object slotK5;

	public Object slotL5;

	public Object slotM5;

	public Object slotN5;

	public Object slotO5;

	public Object slotP5;

	public Object slotQ5;

	public Object slotR5;

	public Object slotS5;

	public Object slotT5;

	public Object slotU5;

	public Object slotV5;

	public Object slotW5;

	public Object slotX5;

	public Object slotY5;

	public Object slotZ5;

	public Object slotLowerA5;

	public Object slotLowerB5;

	public Object slotLowerC5;

	public Object slotLowerD5;

	public Object slotLowerE5;

	public Object slotLowerF5;

	public Object slotLowerG5;

	public Object slotLowerH5;

	public Object slotLowerI5;

	public Object slotLowerJ5;

	public Object slotLowerK5;

	public Object slotLowerL5;

	public Object slotLowerM5;

	public Object slotLowerN5;

	public Object slotLowerO5;

	public Object slotLowerP5;

	public Object slotLowerQ5;

	public Object slotLowerR5;

	public Object slotLowerS5;

	public Object slotLowerT5;

	public Object slotLowerU5;

	public Object slotLowerV5;

	public Object slotLowerW5;

	public Object slotLowerX5;

	public Object slotLowerY5;

	public Object slotLowerZ5;

	public Object slotA6;

	public Object slotB6;

	public Object slotC6;

	public Object slotD6;

	public Object slotE6;

	public Object slotF6;

	public Object slotG6;

	public Object slotH6;

	public Object slotI6;

	public Object slotJ6;

	public Object slotK6;

	public Object slotL6;

	public Object slotM6;

	public Object slotN6;

	public Object slotO6;

	public Object slotP6;

	public Object slotQ6;

	public Object slotR6;

	public Object slotS6;

	public Object slotT6;

	public Object slotU6;

	public Object slotV6;

	public Object slotW6;

	public Object slotX6;

	public Object slotY6;

	public Object slotZ6;

	public Object slotLowerA6;

	public Object slotLowerB6;

	public Object slotLowerC6;

	public Object slotLowerD6;

	public Object slotLowerE6;

	public Object slotLowerF6;

	public Object slotLowerG6;

	public Object slotLowerH6;

	public Object slotLowerI6;

	public Object slotLowerJ6;

	public Object slotLowerK6;

	public Object slotLowerL6;

	public Object slotLowerM6;

	public Object slotLowerN6;

	public Object slotLowerO6;

	public Object slotLowerP6;

	public Object slotLowerQ6;

	public Object slotLowerR6;

	public Object slotLowerS6;

	public Object slotLowerT6;

	public Object slotLowerU6;

	public Object slotLowerV6;

	public Object slotLowerW6;

	public Object slotLowerX6;

	public Object slotLowerY6;

	public Object slotLowerZ6;

	/**
	 * The uppercase fields for suffix 7 stop at J7, then the typed K7 field follows; there are no
	 * plain Object fields from K7 to Z7.
	 */
	public Object slotA7;

	public Object slotB7;

	public Object slotC7;

	public Object slotD7;

	public Object slotE7;

	public Object slotF7;

	public Object slotG7;

	public Object slotH7;

	public Object slotI7;

	public Object slotJ7;

	/**
	 * The only field with a declared type other than Object: only a SlotValue or null can be
	 * assigned, which the compiler checks, unlike the Object slots.
	 */
	public SlotValue slotK7Typed;

	public Object slotLowerA7;

	public Object slotLowerB7;

	public Object slotLowerC7;

	public Object slotLowerD7;

	public Object slotLowerE7;

	public Object slotLowerF7;

	public Object slotLowerG7;

	public Object slotLowerH7;

	public Object slotLowerI7;

	public Object slotLowerJ7;

	public Object slotLowerK7;

	public Object slotLowerL7;

	public Object slotLowerM7;

	public Object slotLowerN7;

	public Object slotLowerO7;

	public Object slotLowerP7;

	public Object slotLowerQ7;

	public Object slotLowerR7;

	public Object slotLowerS7;

	public Object slotLowerT7;

	public Object slotLowerU7;

	public Object slotLowerV7;

	public Object slotLowerW7;

	public Object slotLowerX7;

	public Object slotLowerY7;

	public Object slotLowerZ7;
}
