package com.velsavel.cdsf.ui.fragment.rule;

/**
 * The apparel rules (服装规定).
 */
public class ApparelFragment extends RulePageFragment {

    public ApparelFragment() {
        super("apparel");
    }
}
