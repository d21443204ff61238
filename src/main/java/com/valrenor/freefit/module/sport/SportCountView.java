/*
 * Declares no members of its own, so it carries exactly BaseView's contract under a separate type.
 */
package com.valrenor.freefit.module.sport;

import com.valrenor.freefit.base.mvp.BaseView;

public interface SportCountView extends BaseView {
}
