/*
 * Gathers layout IDs as int constants so that other code refers to layouts through these names.
 * The first four are literal values, and every other field copies an R.layout entry and so follows
 * the resource build.
 */
package com.belleria.war2victory;

/**
 * 布局ID
 */
public final class LayoutIds {
	
    /**
     * Hard-coded rather than read from R.layout, so this value does not change when layouts are
     * added or renamed. The A and B constants of each pair are consecutive numbers.
     */
    public final static int dialogLayoutA = 0x7f040000;
    
    public final static int dialogLayoutB = 0x7f040001;

    /**
     * Also a literal, so changes to R.layout leave this pair untouched.
     */
    public final static int listLayoutA = 0x7f040009;
    
    public final static int listLayoutB = 0x7f04000a;

    /**
     * From here on, fields are listed in case-sensitive order of their names, with capitalized
     * names first. Keeping that order shows where a new constant belongs.
     */
    public final static int CAMP_LIST_ENTRY = R.layout.camp_list_entry;

    public final static int D = R.layout.d;

    public final static int GUEST_EMPTY = R.layout.guest_empty;

    public final static int ITEM_DIALOG_BUTTONS = R.layout.item_dialog_buttons;

    public final static int ITEM_DIALOG_DETAIL_LAYOUT = R.layout.item_dialog_detail_layout;

    public final static int ITEM_MERGE_LAYOUT = R.layout.item_merge_layout;

    public final static int LIST_LAYOUT = R.layout.list_layout;

    public final static int anim_toast = R.layout.anim_toast;

    public final static int anim_toast_item = R.layout.anim_toast_item;

    public final static int basePage = R.layout.base_page;

    public final static int battle_marker_left = R.layout.battle_marker_left;

    public final static int battle_marker_right = R.layout.battle_marker_right;

    /**
     * Camel-case field names map to snake-case layout names, as bindAccountDialog does to
     * bind_account_dialog.
     */
    public final static int bindAccountDialog = R.layout.bind_account_dialog;

    public final static int bs = R.layout.bs;

    public final static int chatPopup = R.layout.chat_popup;

    public final static int city_grid = R.layout.city_grid;

    public final static int city_grid_item = R.layout.city_grid_item;

    public final static int common_seekbar_layout = R.layout.common_seekbar_layout;

    public final static int cw = R.layout.cw;

    public final static int cz = R.layout.cz;

    public final static int dd = R.layout.dd;

    public final static int de = R.layout.de;

    /**
     * Field names do not always match layout names. This field, detailFooter, emptyList,
     * item_list_row, queueTab and recruitContent point at layouts whose names end in _2, so search
     * by the R.layout name.
     */
    public final static int detailContent = R.layout.detail_content_2;

    public final static int detailFooter = R.layout.detail_footer_2;

    public final static int detailTopBar = R.layout.detail_top_bar;

    public final static int df = R.layout.df;

    public final static int dg = R.layout.dg;

    /**
     * Here the capital letter in the field name becomes an underscore plus a lowercase letter in
     * the layout name.
     */
    public final static int eQ = R.layout.e_q;

    public final static int editDialog = R.layout.edit_dialog;

    public final static int emptyList = R.layout.empty_list_2;

    public final static int exitDialog = R.layout.exit_dialog;

    public final static int gameMain = R.layout.game_main;

    public final static int id_input_content = R.layout.id_input_content;

    public final static int inputDialog = R.layout.input_dialog;

    public final static int item_list_row = R.layout.item_list_row_2;

    public final static int messageDialog = R.layout.message_dialog;

    public final static int pageBar = R.layout.page_bar;

    public final static int queueItem = R.layout.queue_item;

    public final static int queueTab = R.layout.queue_tab_2;

    public final static int recruitContent = R.layout.recruit_content_2;

    public final static int recruitListItem = R.layout.recruit_list_item;

    public final static int recruitSlot = R.layout.recruit_slot;

    public final static int rename_content = R.layout.rename_content;

    public final static int rename_footer = R.layout.rename_footer;

    public final static int scene_button_item_layout = R.layout.scene_button_item_layout;

    public final static int select_name_content = R.layout.select_name_content;

    public final static int select_name_footer = R.layout.select_name_footer;

    public final static int serverListDialog = R.layout.server_list_dialog;

    public final static int simple_anim_menu = R.layout.simple_anim_menu;

    public final static int singleButtonDialog = R.layout.single_button_dialog;

    public final static int singleMessageDialog = R.layout.single_message_dialog;

    public final static int summaryHeader = R.layout.summary_header;

    public final static int tabPage = R.layout.tab_page;

    public final static int tickerTextItem = R.layout.ticker_text_item;

    public final static int troopDetail = R.layout.troop_detail;

    public final static int troopSlotItem = R.layout.troop_slot_item;
}
