package com.belleria.war2victory;

/**
 * Animation ids: each names a resource of R.
 */
public final class AnimIds {

    public final static int pageEnter = R.anim.page_enter;
    public final static int pageExit = R.anim.page_exit;
    public final static int tipFlash = R.anim.tip_flash;
}
