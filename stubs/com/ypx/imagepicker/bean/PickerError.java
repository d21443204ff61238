// Stand-in for ypx ImagePicker (JitPack only, not served): why a pick ended without items.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL
}
