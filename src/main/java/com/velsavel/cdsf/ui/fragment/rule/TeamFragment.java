package com.velsavel.cdsf.ui.fragment.rule;

/**
 * The rules for team dances (集体舞规则).
 */
public class TeamFragment extends RulePageFragment {

    public TeamFragment() {
        super("team");
    }
}
