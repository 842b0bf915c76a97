/*
 * Static helpers that set or clear one bit of an int mask for each Bits constant.
 */
package com.norvivel.persistence.models;

public class UnsubscribeMask {

    public enum Bits{
        Daily,
        CT
    }
    public static int unsubscribe(int current, Bits bit){
        // Mask is ordinal plus one: Daily gives 1 and CT gives 2.
        int bitnum=bit.ordinal()+1;
        current |=bitnum;
        return current;
    }

    public static int subscribe(int current, Bits bit){
        int bitnum=bit.ordinal()+1;
        current &=~bitnum;
        return current;
    }

    /**
     * Sets both bits, taking the value from 0 to 3, then clears them back to 0.
     */
    public static void main(String[] args){
        int val=0;
        val=unsubscribe(val, Bits.Daily);
        val=unsubscribe(val, Bits.CT);

        val=subscribe(val, Bits.Daily);
        val=subscribe(val, Bits.CT);
    }

}
