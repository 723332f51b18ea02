package com.velsavel.cdsf.ui.fragment.rule;

/**
 * The rules for show dances (表演舞规则).
 */
public class PerformFragment extends RulePageFragment {

    public PerformFragment() {
        super("perform");
    }
}
