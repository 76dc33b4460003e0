/*
 * Serializable bundle of int counters that is written and read back as one object.
 */
package com.Bralerex;

import java.io.Serializable;

class Number implements Serializable
{
      private static final long serialVersionUID = 6053811507112154542L;
      int N=0;
      int TN=0;
      int x11;
      int badges=0;
      /**
       * city alone starts at 1; every other field starts at 0.
       */
      int city=1;
      int cash=0;
      int pokeballs=0;
      int potion=0;
      int VersionCode;
      int trainerbattle_no;
}
