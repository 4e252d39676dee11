package com.belleria.war2victory.game.notice;

import java.util.ArrayList;

/**
 * What RequirementChecks finds unmet for one entry: a flag per stock it lacks and, per group of
 * requirements, one Boolean per requirement (true when unmet).
 */
public abstract class NoticeBase
{
    public boolean lackA;
    public boolean lackB;
    public boolean lackC;
    public boolean lackD;
    public boolean lackE;

    public ArrayList skillFlags;
    public ArrayList equipFlags;
    public ArrayList statusFlags;
    public ArrayList talentFlags;
    public ArrayList heroFlags;
}
