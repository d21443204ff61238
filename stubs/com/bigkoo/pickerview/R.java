// Stand-in for Android-PickerView 4.1 (bigkoo/contrarywind, JCenter only, not served): the members the app calls; a dialog of wheels.
package com.bigkoo.pickerview;

/** Ids of the picker's own views, set on the views the stand-in builds. */
public final class R {
    public static final class id {
        public static final int rv_topbar = 0x7f5f0001;
        public static final int btnCancel = 0x7f5f0002;
        public static final int btnSubmit = 0x7f5f0003;
        public static final int tvTitle = 0x7f5f0004;
        public static final int optionspicker = 0x7f5f0005;
        public static final int timepicker = 0x7f5f0006;
    }
}
