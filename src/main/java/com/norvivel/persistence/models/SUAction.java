/*
 * Bit-flag permissions packed into an int: each constant's value is a single bit. fromValue,
 * hasSupportAction and parseActions translate between an int mask and the constants.
 */
package com.norvivel.persistence.models;

import java.util.ArrayList;
import java.util.List;

public enum SUAction
{
        NONE (0),
        /**
         * 1 << 0 equals 1; each new flag needs its own distinct bit so that parseActions can
         * separate them.
         */
        CAN_PIN_UNPIN_POST          (1 << 0);

        private int _val ;

        SUAction (int val)
        {
            _val = val ;
        }

        public int getValue ()
        {
            return _val ;
        } // end of getValue();

        /**
         * Matches only an exact value; a mask combining several bits returns null, as does any
         * value that no constant has.
         */
        public static SUAction fromValue (int val)
        {
            for (SUAction ap : SUAction.values ())
            {
                if (ap.getValue () == val)
                {
                    return ap ;
                } // end of if ()
            } // end of for ()

            return null ;
        } // end of fromValue (int)

        /**
         * True when this constant's bits overlap the argument's bits, so NONE.hasSupportAction(x)
         * is always false.
         */
        public boolean hasSupportAction (SUAction action)
        {
            return ((_val & action.getValue ()) != 0) ;
        }

        /**
         * NONE has value 0, so val & 0 is never nonzero and NONE is never included; a mask of 0
         * yields an empty list.
         */
        public static List<SUAction> parseActions (int val)
        {
            List<SUAction> apList = new ArrayList<SUAction> () ;
            for (SUAction ap : SUAction.values ())
            {
                if ((val & ap.getValue ()) != 0)
                {
                    apList.add (ap) ;
                } // end of if ()
            } // end of for ()

            return apList ;
        }

    }
