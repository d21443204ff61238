package com.valrenor.freefit.utils;

public class Constants {
   /**
    * Miles per kilometre.
    */
   public static final double MILE =  0.62137;
   /**
    * Feet per centimetre: 180 cm is about 5.9 ft.
    */
   public static final float FT = 0.0328084f;
}
