/*
 * Turns Android layout resource ids and view tags into the matching data-binding objects for every
 * layout in this module that uses data binding. getDataBinder first maps an R.layout id to a dense
 * internal number from 1 to 62 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires a non-null view
 * tag and sends the request to one of two switch methods, picked by which block of fifty the
 * number falls in. Each case checks the tag string before building the binding. The reverse
 * lookup, from tag string to R.layout id, lives in a lazily loaded nested table. Binding-variable
 * ids are turned back into names through a second nested table.
 */
package com.telrorix.two.onetq;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.telrorix.two.onetq.databinding.ActChessDetailBindingImpl;
import com.telrorix.two.onetq.databinding.ActSlidingupwebBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityAboutusBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityBaseBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityBcSearchBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityClubDataBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityIndexListBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityLoginBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityLotteryDetailBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityMainBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityMyCollectionBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityMyinfoBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityNewsDetailBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityOneFragLayoutBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityPostDetailBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityProtocolBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityReguserBindingImpl;
import com.telrorix.two.onetq.databinding.ActivitySearchResultBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityTestBindingImpl;
import com.telrorix.two.onetq.databinding.ActivityUvBindingImpl;
import com.telrorix.two.onetq.databinding.ChannelActivityBindingImpl;
import com.telrorix.two.onetq.databinding.FragFootMainTop1BindingImpl;
import com.telrorix.two.onetq.databinding.FragFootMainTop2BindingImpl;
import com.telrorix.two.onetq.databinding.FragFootMainpage1BindingImpl;
import com.telrorix.two.onetq.databinding.FragFootbabyAlbumBindingImpl;
import com.telrorix.two.onetq.databinding.FragFootbabyTypeBindingImpl;
import com.telrorix.two.onetq.databinding.FragLifeMainTop2BindingImpl;
import com.telrorix.two.onetq.databinding.FragLifeMainpage1BindingImpl;
import com.telrorix.two.onetq.databinding.FragLifenewsListChannelBindingImpl;
import com.telrorix.two.onetq.databinding.FragListChannelBindingImpl;
import com.telrorix.two.onetq.databinding.Fragment1BindingImpl;
import com.telrorix.two.onetq.databinding.Fragment1bBindingImpl;
import com.telrorix.two.onetq.databinding.Fragment1cpBindingImpl;
import com.telrorix.two.onetq.databinding.Fragment2BindingImpl;
import com.telrorix.two.onetq.databinding.Fragment2FootCkVpBindingImpl;
import com.telrorix.two.onetq.databinding.Fragment2vpBindingImpl;
import com.telrorix.two.onetq.databinding.Fragment3BindingImpl;
import com.telrorix.two.onetq.databinding.Fragment3cpBindingImpl;
import com.telrorix.two.onetq.databinding.Fragment4BindingImpl;
import com.telrorix.two.onetq.databinding.FragmentBaseBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentCategoryDetailBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentChessTypeBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentCpHallBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentCpMainBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentCpMainTop2BindingImpl;
import com.telrorix.two.onetq.databinding.FragmentCpMainTopBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentLottoTrendBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentNewsBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentRandNumBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentSimpleWebBindingImpl;
import com.telrorix.two.onetq.databinding.FragmentUviewpagerBindingImpl;
import com.telrorix.two.onetq.databinding.ItemBarBindingImpl;
import com.telrorix.two.onetq.databinding.ItemBcBindingImpl;
import com.telrorix.two.onetq.databinding.ItemFixedBclistTitleBindingImpl;
import com.telrorix.two.onetq.databinding.ItemLabelBindingImpl;
import com.telrorix.two.onetq.databinding.ItemMyCollectionBindingImpl;
import com.telrorix.two.onetq.databinding.ItemRandNumballBindingImpl;
import com.telrorix.two.onetq.databinding.ItemRatLabelBindingImpl;
import com.telrorix.two.onetq.databinding.SwipeRecyclerBindingImpl;
import com.telrorix.two.onetq.databinding.TitleBarBindingImpl;
import com.telrorix.two.onetq.databinding.XEditTextBindingImpl;
import com.telrorix.two.onetq.databinding.ZRadioButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper consulted by the data-binding runtime; all lookup state is static and filled once during
 * class initialisation, so instances carry no fields of their own and any number of them share the
 * same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not one of this module's layouts". Numbers must stay contiguous and
   * unique, since getDataBinder picks a switch method by dividing (number - 1) by 50.
   */
  private static final int LAYOUT_ACTCHESSDETAIL = 1;
  private static final int LAYOUT_ACTSLIDINGUPWEB = 2;
  private static final int LAYOUT_ACTIVITYABOUTUS = 3;
  private static final int LAYOUT_ACTIVITYBASE = 4;
  private static final int LAYOUT_ACTIVITYBCSEARCH = 5;
  private static final int LAYOUT_ACTIVITYCLUBDATA = 6;
  private static final int LAYOUT_ACTIVITYINDEXLIST = 7;
  private static final int LAYOUT_ACTIVITYLOGIN = 8;
  private static final int LAYOUT_ACTIVITYLOTTERYDETAIL = 9;
  private static final int LAYOUT_ACTIVITYMAIN = 10;
  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 11;
  private static final int LAYOUT_ACTIVITYMYINFO = 12;
  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 13;
  private static final int LAYOUT_ACTIVITYONEFRAGLAYOUT = 14;
  private static final int LAYOUT_ACTIVITYPOSTDETAIL = 15;
  private static final int LAYOUT_ACTIVITYPROTOCOL = 16;
  private static final int LAYOUT_ACTIVITYREGUSER = 17;
  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 18;
  private static final int LAYOUT_ACTIVITYTEST = 19;
  private static final int LAYOUT_ACTIVITYUV = 20;
  /**
   * Numbers follow the alphabetical order of the layout names, which is also the order of the puts
   * in both static tables and of the switch cases; keeping that order makes a missing entry easy
   * to spot.
   */
  private static final int LAYOUT_CHANNELACTIVITY = 21;
  private static final int LAYOUT_FRAGFOOTMAINTOP1 = 22;
  private static final int LAYOUT_FRAGFOOTMAINTOP2 = 23;
  private static final int LAYOUT_FRAGFOOTMAINPAGE1 = 24;
  private static final int LAYOUT_FRAGFOOTBABYALBUM = 25;
  private static final int LAYOUT_FRAGFOOTBABYTYPE = 26;
  private static final int LAYOUT_FRAGLIFEMAINTOP2 = 27;
  private static final int LAYOUT_FRAGLIFEMAINPAGE1 = 28;
  private static final int LAYOUT_FRAGLIFENEWSLISTCHANNEL = 29;
  private static final int LAYOUT_FRAGLISTCHANNEL = 30;
  private static final int LAYOUT_FRAGMENT1 = 31;
  private static final int LAYOUT_FRAGMENT1B = 32;
  private static final int LAYOUT_FRAGMENT1CP = 33;
  private static final int LAYOUT_FRAGMENT2 = 34;
  private static final int LAYOUT_FRAGMENT2FOOTCKVP = 35;
  private static final int LAYOUT_FRAGMENT2VP = 36;
  private static final int LAYOUT_FRAGMENT3 = 37;
  private static final int LAYOUT_FRAGMENT3CP = 38;
  private static final int LAYOUT_FRAGMENT4 = 39;
  private static final int LAYOUT_FRAGMENTBASE = 40;
  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 41;
  private static final int LAYOUT_FRAGMENTCHESSTYPE = 42;
  private static final int LAYOUT_FRAGMENTCPHALL = 43;
  private static final int LAYOUT_FRAGMENTCPMAIN = 44;
  private static final int LAYOUT_FRAGMENTCPMAINTOP = 45;
  private static final int LAYOUT_FRAGMENTCPMAINTOP2 = 46;
  private static final int LAYOUT_FRAGMENTLOTTOTREND = 47;
  private static final int LAYOUT_FRAGMENTNEWS = 48;
  private static final int LAYOUT_FRAGMENTRANDNUM = 49;
  /**
   * Value 50 is the last number handled by internalGetViewDataBinding0: (50 - 1) / 50 = 0, so
   * fragment_simple_web lands in the first switch method.
   */
  private static final int LAYOUT_FRAGMENTSIMPLEWEB = 50;
  /**
   * Value 51 is the first number of the second block: (51 - 1) / 50 = 1, which sends
   * fragment_uviewpager and everything after it to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTUVIEWPAGER = 51;
  private static final int LAYOUT_ITEMBAR = 52;
  private static final int LAYOUT_ITEMBC = 53;
  private static final int LAYOUT_ITEMFIXEDBCLISTTITLE = 54;
  private static final int LAYOUT_ITEMLABEL = 55;
  private static final int LAYOUT_ITEMMYCOLLECTION = 56;
  private static final int LAYOUT_ITEMRANDNUMBALL = 57;
  private static final int LAYOUT_ITEMRATLABEL = 58;
  private static final int LAYOUT_SWIPERECYCLER = 59;
  private static final int LAYOUT_TITLEBAR = 60;
  private static final int LAYOUT_XEDITTEXT = 61;
  /**
   * Highest number, 62. It equals the count of layouts, and it is also the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A new layout numbered 101 or
   * more would give (101 - 1) / 50 = 2, which has no case in getDataBinder, so that request would
   * return null.
   */
  private static final int LAYOUT_ZRADIOBUTTON = 62;
  /**
   * Maps each R.layout resource id to its internal number. It is read-only after the static block
   * below runs, and getDataBinder reads it on every call with the raw layout id the runtime passes
   * in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);
  static {
    // Each put pairs a resource id with the constant of the same name. A layout missing here makes
    // getDataBinder return null for it, even though its case exists in the switch methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_chess_detail, LAYOUT_ACTCHESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_slidingupweb, LAYOUT_ACTSLIDINGUPWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bc_search, LAYOUT_ACTIVITYBCSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_club_data, LAYOUT_ACTIVITYCLUBDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_index_list, LAYOUT_ACTIVITYINDEXLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lottery_detail, LAYOUT_ACTIVITYLOTTERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_myinfo, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_one_frag_layout, LAYOUT_ACTIVITYONEFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_detail, LAYOUT_ACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reguser, LAYOUT_ACTIVITYREGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uv, LAYOUT_ACTIVITYUV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_activity, LAYOUT_CHANNELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_foot_main_top1, LAYOUT_FRAGFOOTMAINTOP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_foot_main_top2, LAYOUT_FRAGFOOTMAINTOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_foot_mainpage1, LAYOUT_FRAGFOOTMAINPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_footbaby_album, LAYOUT_FRAGFOOTBABYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_footbaby_type, LAYOUT_FRAGFOOTBABYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_life_main_top2, LAYOUT_FRAGLIFEMAINTOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_life_mainpage1, LAYOUT_FRAGLIFEMAINPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_lifenews_list_channel, LAYOUT_FRAGLIFENEWSLISTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_list_channel, LAYOUT_FRAGLISTCHANNEL);
    // The numbered fragment layouts (fragment1, fragment1b, fragment1cp, and so on) are registered
    // like the rest; their odd names are kept as they are in the tag strings and binding class
    // names below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment1, LAYOUT_FRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment1b, LAYOUT_FRAGMENT1B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment1cp, LAYOUT_FRAGMENT1CP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment2, LAYOUT_FRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment2_foot_ck_vp, LAYOUT_FRAGMENT2FOOTCKVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment2vp, LAYOUT_FRAGMENT2VP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment3, LAYOUT_FRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment3cp, LAYOUT_FRAGMENT3CP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment4, LAYOUT_FRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_detail, LAYOUT_FRAGMENTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chess_type, LAYOUT_FRAGMENTCHESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cp_hall, LAYOUT_FRAGMENTCPHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cp_main, LAYOUT_FRAGMENTCPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cp_main_top, LAYOUT_FRAGMENTCPMAINTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cp_main_top2, LAYOUT_FRAGMENTCPMAINTOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lotto_trend, LAYOUT_FRAGMENTLOTTOTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rand_num, LAYOUT_FRAGMENTRANDNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_web, LAYOUT_FRAGMENTSIMPLEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_uviewpager, LAYOUT_FRAGMENTUVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bar, LAYOUT_ITEMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bc, LAYOUT_ITEMBC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixed_bclist_title, LAYOUT_ITEMFIXEDBCLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_collection, LAYOUT_ITEMMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rand_numball, LAYOUT_ITEMRANDNUMBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rat_label, LAYOUT_ITEMRATLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_recycler, LAYOUT_SWIPERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_bar, LAYOUT_TITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_edit_text, LAYOUT_XEDITTEXT);
    // Last registration; after this the table holds 62 entries, one for each constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.z_radio_button, LAYOUT_ZRADIOBUTTON);
  }
  /**
   * Handles internal numbers 1 through 50. For a known number it either returns a new binding for
   * the given view or throws if the view's tag does not name that same layout. The tag has already
   * been checked for null by getDataBinder, so here a mismatch is the only failure.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch value is the internal number, not the R.layout id; passing a raw resource id here
    // would match no case and fall through to the null at the end.
    switch(internalId) {
      // Every case follows one pattern: compare the tag with "layout/<name>_0", build the binding
      // on a match, and otherwise throw with the received tag in the message.
      case  LAYOUT_ACTCHESSDETAIL: {
        // equals is called on the string literal, so a tag of any non-String type simply fails the
        // comparison. For example, a tag of "layout/act_slidingupweb_0" here does not match, and
        // the throw below reports it.
        if ("layout/act_chess_detail_0".equals(tag)) {
          return new ActChessDetailBindingImpl(component, view);
        }
        // Reached when the layout id and the view tag disagree. For example, id act_chess_detail
        // with tag "layout/activity_main_0" gives "The tag for act_chess_detail is invalid.
        // Received: layout/activity_main_0".
        throw new IllegalArgumentException("The tag for act_chess_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSLIDINGUPWEB: {
        if ("layout/act_slidingupweb_0".equals(tag)) {
          return new ActSlidingupwebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_slidingupweb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_aboutus_0".equals(tag)) {
          return new ActivityAboutusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBCSEARCH: {
        if ("layout/activity_bc_search_0".equals(tag)) {
          return new ActivityBcSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bc_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLUBDATA: {
        if ("layout/activity_club_data_0".equals(tag)) {
          return new ActivityClubDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_club_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINDEXLIST: {
        if ("layout/activity_index_list_0".equals(tag)) {
          return new ActivityIndexListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_index_list is invalid. Received: " + tag);
      }
      // Same check as the first case. Only the exact string "layout/activity_login_0" yields
      // ActivityLoginBindingImpl; a tag naming another layout, or the same name with a different
      // suffix, throws.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOTTERYDETAIL: {
        if ("layout/activity_lottery_detail_0".equals(tag)) {
          return new ActivityLotteryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lottery_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOLLECTION: {
        if ("layout/activity_my_collection_0".equals(tag)) {
          return new ActivityMyCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_myinfo_0".equals(tag)) {
          return new ActivityMyinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONEFRAGLAYOUT: {
        if ("layout/activity_one_frag_layout_0".equals(tag)) {
          return new ActivityOneFragLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_one_frag_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTDETAIL: {
        if ("layout/activity_post_detail_0".equals(tag)) {
          return new ActivityPostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROTOCOL: {
        if ("layout/activity_protocol_0".equals(tag)) {
          return new ActivityProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGUSER: {
        if ("layout/activity_reguser_0".equals(tag)) {
          return new ActivityReguserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reguser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHRESULT: {
        if ("layout/activity_search_result_0".equals(tag)) {
          return new ActivitySearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUV: {
        if ("layout/activity_uv_0".equals(tag)) {
          return new ActivityUvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uv is invalid. Received: " + tag);
      }
      // channel_activity is listed after the activity_ layouts because of alphabetical order, and
      // its constant is 21, so it still falls in the first block.
      case  LAYOUT_CHANNELACTIVITY: {
        if ("layout/channel_activity_0".equals(tag)) {
          return new ChannelActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFOOTMAINTOP1: {
        if ("layout/frag_foot_main_top1_0".equals(tag)) {
          return new FragFootMainTop1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_foot_main_top1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFOOTMAINTOP2: {
        if ("layout/frag_foot_main_top2_0".equals(tag)) {
          return new FragFootMainTop2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_foot_main_top2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFOOTMAINPAGE1: {
        if ("layout/frag_foot_mainpage1_0".equals(tag)) {
          return new FragFootMainpage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_foot_mainpage1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFOOTBABYALBUM: {
        if ("layout/frag_footbaby_album_0".equals(tag)) {
          return new FragFootbabyAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_footbaby_album is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFOOTBABYTYPE: {
        if ("layout/frag_footbaby_type_0".equals(tag)) {
          return new FragFootbabyTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_footbaby_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLIFEMAINTOP2: {
        if ("layout/frag_life_main_top2_0".equals(tag)) {
          return new FragLifeMainTop2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_life_main_top2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLIFEMAINPAGE1: {
        if ("layout/frag_life_mainpage1_0".equals(tag)) {
          return new FragLifeMainpage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_life_mainpage1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLIFENEWSLISTCHANNEL: {
        if ("layout/frag_lifenews_list_channel_0".equals(tag)) {
          return new FragLifenewsListChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_lifenews_list_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGLISTCHANNEL: {
        if ("layout/frag_list_channel_0".equals(tag)) {
          return new FragListChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_list_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT1: {
        if ("layout/fragment1_0".equals(tag)) {
          return new Fragment1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT1B: {
        if ("layout/fragment1b_0".equals(tag)) {
          return new Fragment1bBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT1CP: {
        if ("layout/fragment1cp_0".equals(tag)) {
          return new Fragment1cpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment1cp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT2: {
        if ("layout/fragment2_0".equals(tag)) {
          return new Fragment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT2FOOTCKVP: {
        if ("layout/fragment2_foot_ck_vp_0".equals(tag)) {
          return new Fragment2FootCkVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment2_foot_ck_vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT2VP: {
        if ("layout/fragment2vp_0".equals(tag)) {
          return new Fragment2vpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment2vp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT3: {
        if ("layout/fragment3_0".equals(tag)) {
          return new Fragment3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT3CP: {
        if ("layout/fragment3cp_0".equals(tag)) {
          return new Fragment3cpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment3cp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENT4: {
        if ("layout/fragment4_0".equals(tag)) {
          return new Fragment4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment4 is invalid. Received: " + tag);
      }
      // fragment_base (40) is checked the same way; its tag must be "layout/fragment_base_0"
      // exactly, and a mismatch throws rather than falling back to another layout.
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
        if ("layout/fragment_category_detail_0".equals(tag)) {
          return new FragmentCategoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHESSTYPE: {
        if ("layout/fragment_chess_type_0".equals(tag)) {
          return new FragmentChessTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chess_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCPHALL: {
        if ("layout/fragment_cp_hall_0".equals(tag)) {
          return new FragmentCpHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cp_hall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCPMAIN: {
        if ("layout/fragment_cp_main_0".equals(tag)) {
          return new FragmentCpMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cp_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCPMAINTOP: {
        if ("layout/fragment_cp_main_top_0".equals(tag)) {
          return new FragmentCpMainTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cp_main_top is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCPMAINTOP2: {
        if ("layout/fragment_cp_main_top2_0".equals(tag)) {
          return new FragmentCpMainTop2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cp_main_top2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOTTOTREND: {
        if ("layout/fragment_lotto_trend_0".equals(tag)) {
          return new FragmentLottoTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lotto_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANDNUM: {
        if ("layout/fragment_rand_num_0".equals(tag)) {
          return new FragmentRandNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rand_num is invalid. Received: " + tag);
      }
      // Last case of the first block. Number 50 must stay here: moving it to the second method
      // would leave getDataBinder calling this method for it, which would then return null.
      case  LAYOUT_FRAGMENTSIMPLEWEB: {
        if ("layout/fragment_simple_web_0".equals(tag)) {
          return new FragmentSimpleWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_web is invalid. Received: " + tag);
      }
    }
    // Only reached for numbers outside 1 to 50. getDataBinder never sends such numbers here, so a
    // null at this point means the block arithmetic and the case lists have gone out of step.
    return null;
  }
  /**
   * Handles internal numbers 51 through 62 with the same tag-then-construct pattern as
   * internalGetViewDataBinding0. A new layout whose number lands in this block needs its case here
   * as well as a put in both lookup tables.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second block, number 51; (51 - 1) / 50 = 1 is what routes it to this
      // method.
      case  LAYOUT_FRAGMENTUVIEWPAGER: {
        if ("layout/fragment_uviewpager_0".equals(tag)) {
          return new FragmentUviewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_uviewpager is invalid. Received: " + tag);
      }
      // item_bar (52) shows the full path. R.layout.item_bar maps to 52, (52 - 1) / 50 = 1, this
      // case is selected, and a tag "layout/item_bar_0" produces ItemBarBindingImpl.
      case  LAYOUT_ITEMBAR: {
        if ("layout/item_bar_0".equals(tag)) {
          return new ItemBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBC: {
        if ("layout/item_bc_0".equals(tag)) {
          return new ItemBcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIXEDBCLISTTITLE: {
        if ("layout/item_fixed_bclist_title_0".equals(tag)) {
          return new ItemFixedBclistTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fixed_bclist_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLABEL: {
        if ("layout/item_label_0".equals(tag)) {
          return new ItemLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCOLLECTION: {
        if ("layout/item_my_collection_0".equals(tag)) {
          return new ItemMyCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANDNUMBALL: {
        if ("layout/item_rand_numball_0".equals(tag)) {
          return new ItemRandNumballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rand_numball is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRATLABEL: {
        if ("layout/item_rat_label_0".equals(tag)) {
          return new ItemRatLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rat_label is invalid. Received: " + tag);
      }
      // swipe_recycler (59) is checked the same way; a view inflated from another layout but
      // passed with this layout id throws here with that view's tag in the message.
      case  LAYOUT_SWIPERECYCLER: {
        if ("layout/swipe_recycler_0".equals(tag)) {
          return new SwipeRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swipe_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEBAR: {
        if ("layout/title_bar_0".equals(tag)) {
          return new TitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_XEDITTEXT: {
        if ("layout/x_edit_text_0".equals(tag)) {
          return new XEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x_edit_text is invalid. Received: " + tag);
      }
      // Last case, number 62: (62 - 1) / 50 = 1. Any layout added after it stays in this method
      // until its number passes 100.
      case  LAYOUT_ZRADIOBUTTON: {
        if ("layout/z_radio_button_0".equals(tag)) {
          return new ZRadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for z_radio_button is invalid. Received: " + tag);
      }
    }
    // As in the first method, this is reached only for numbers that have no case in this block.
    return null;
  }
  /**
   * Single-root entry point. It returns null for layouts this mapper does not know, throws for
   * known layouts whose view has no tag or the wrong tag, and otherwise returns a freshly built
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered gives 0 here, which the check below treats as "not
    // ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Returning null for unknown ids, rather than throwing, leaves the id free for another mapper,
    // such as the one listed by collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from foreign layouts
      // are never inspected.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch, so the switch methods can build their error
      // messages from a tag that is known to be present.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the switch method by block of fifty: numbers 1 to 50 give 0 and numbers 51 to 62
      // give 1. For example, 50 gives (49) / 50 = 0 and 51 gives 50 / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // The internal number, not the raw layoutId, is passed on, because the switch cases
          // compare against the LAYOUT_ constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any block index without a case above.
    return null;
  }
  /**
   * Multi-root variant. It returns null for a null or empty array, and for every layout when the
   * first view has a tag. It throws only when the layout is known and the first view's tag is
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check must come first, because views[0] below would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method never returns a binding.
    return null;
  }
  /**
   * Reverse lookup from a view tag such as "layout/item_bc_0" to its R.layout id. It returns 0
   * both for a null tag and for a tag not in the table, so callers cannot tell those two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap.get(null) is legal and would simply miss, while the
    // result is unboxed below.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup here triggers that class's static initialiser, so the
    // string table is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null guard prevents a NullPointerException from unboxing a missing entry; for example,
    // "layout/unknown_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * Maps a binding-variable id back to its name. Only id 0 is known and gives "_all";
   * SparseArray.get returns null for any other id, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's base-adapters mapper is created on each call; that mapper is
    // what the runtime can consult for ids this one does not handle.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * Holder for the tag-to-layout table. As a nested static class its initialiser runs on first
   * access to sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key must match, character for character, the tag literal checked in the corresponding
     * switch case. If they drift apart, getLayoutId and getDataBinder disagree about the same
     * view.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);
    static {
      // Keys use the "layout/<name>_0" form, the same form the switch cases test with equals, and
      // each value is the raw R.layout id rather than an internal number.
      sKeys.put("layout/act_chess_detail_0", R.layout.act_chess_detail);
      sKeys.put("layout/act_slidingupweb_0", R.layout.act_slidingupweb);
      sKeys.put("layout/activity_aboutus_0", R.layout.activity_aboutus);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_bc_search_0", R.layout.activity_bc_search);
      sKeys.put("layout/activity_club_data_0", R.layout.activity_club_data);
      sKeys.put("layout/activity_index_list_0", R.layout.activity_index_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_lottery_detail_0", R.layout.activity_lottery_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_collection_0", R.layout.activity_my_collection);
      sKeys.put("layout/activity_myinfo_0", R.layout.activity_myinfo);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_one_frag_layout_0", R.layout.activity_one_frag_layout);
      sKeys.put("layout/activity_post_detail_0", R.layout.activity_post_detail);
      sKeys.put("layout/activity_protocol_0", R.layout.activity_protocol);
      sKeys.put("layout/activity_reguser_0", R.layout.activity_reguser);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_uv_0", R.layout.activity_uv);
      sKeys.put("layout/channel_activity_0", R.layout.channel_activity);
      sKeys.put("layout/frag_foot_main_top1_0", R.layout.frag_foot_main_top1);
      sKeys.put("layout/frag_foot_main_top2_0", R.layout.frag_foot_main_top2);
      sKeys.put("layout/frag_foot_mainpage1_0", R.layout.frag_foot_mainpage1);
      sKeys.put("layout/frag_footbaby_album_0", R.layout.frag_footbaby_album);
      sKeys.put("layout/frag_footbaby_type_0", R.layout.frag_footbaby_type);
      sKeys.put("layout/frag_life_main_top2_0", R.layout.frag_life_main_top2);
      sKeys.put("layout/frag_life_mainpage1_0", R.layout.frag_life_mainpage1);
      sKeys.put("layout/frag_lifenews_list_channel_0", R.layout.frag_lifenews_list_channel);
      sKeys.put("layout/frag_list_channel_0", R.layout.frag_list_channel);
      sKeys.put("layout/fragment1_0", R.layout.fragment1);
      sKeys.put("layout/fragment1b_0", R.layout.fragment1b);
      sKeys.put("layout/fragment1cp_0", R.layout.fragment1cp);
      sKeys.put("layout/fragment2_0", R.layout.fragment2);
      sKeys.put("layout/fragment2_foot_ck_vp_0", R.layout.fragment2_foot_ck_vp);
      sKeys.put("layout/fragment2vp_0", R.layout.fragment2vp);
      sKeys.put("layout/fragment3_0", R.layout.fragment3);
      sKeys.put("layout/fragment3cp_0", R.layout.fragment3cp);
      sKeys.put("layout/fragment4_0", R.layout.fragment4);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_category_detail_0", R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_chess_type_0", R.layout.fragment_chess_type);
      sKeys.put("layout/fragment_cp_hall_0", R.layout.fragment_cp_hall);
      sKeys.put("layout/fragment_cp_main_0", R.layout.fragment_cp_main);
      sKeys.put("layout/fragment_cp_main_top_0", R.layout.fragment_cp_main_top);
      sKeys.put("layout/fragment_cp_main_top2_0", R.layout.fragment_cp_main_top2);
      sKeys.put("layout/fragment_lotto_trend_0", R.layout.fragment_lotto_trend);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_rand_num_0", R.layout.fragment_rand_num);
      sKeys.put("layout/fragment_simple_web_0", R.layout.fragment_simple_web);
      sKeys.put("layout/fragment_uviewpager_0", R.layout.fragment_uviewpager);
      sKeys.put("layout/item_bar_0", R.layout.item_bar);
      sKeys.put("layout/item_bc_0", R.layout.item_bc);
      sKeys.put("layout/item_fixed_bclist_title_0", R.layout.item_fixed_bclist_title);
      sKeys.put("layout/item_label_0", R.layout.item_label);
      sKeys.put("layout/item_my_collection_0", R.layout.item_my_collection);
      sKeys.put("layout/item_rand_numball_0", R.layout.item_rand_numball);
      sKeys.put("layout/item_rat_label_0", R.layout.item_rat_label);
      sKeys.put("layout/swipe_recycler_0", R.layout.swipe_recycler);
      sKeys.put("layout/title_bar_0", R.layout.title_bar);
      sKeys.put("layout/x_edit_text_0", R.layout.x_edit_text);
      // Last of 62 entries, mirroring the last put in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/z_radio_button_0", R.layout.z_radio_button);
    }
  }
  /**
   * Holder for the binding-variable name table, also filled lazily on first access through
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 2 with one entry; the capacity is only a sizing hint and does not limit the
     * number of puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      // Id 0 is the only binding-variable id this table knows; its name "_all" is what
      // convertBrIdToString returns for it.
      sKeys.put(0, "_all");
    }
  }
}
