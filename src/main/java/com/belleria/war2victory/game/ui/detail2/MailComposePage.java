package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.AccountMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.TabPanel;

/**
 * Compose page with three fields. The constructor builds the content and footer once, and
 * createView and createTabContent return those same views.
 */
public final class MailComposePage extends TabPanel
  implements HandlerSetter
{
  EditText nameInput;
  EditText textInput;
  EditText extraInput;
  /**
   * setHandler hands this object to the handler as it is.
   */
  public AccountMessage request = new AccountMessage();
  private RecruitWindow owner;
  private Context context;
  private Button increaseButton;
  private View footerView;
  private Button decreaseButton;
  Button sendButton;
  private Button hiddenButton;
  private View contentView;

  public MailComposePage(RecruitWindow paramRecruits)
  {
    super(paramRecruits.getContext());
    Context localContext1 = paramRecruits.getContext();
    this.context = localContext1;
    this.owner = paramRecruits;
    setTextRes(StringIds2.fe);
    Context localContext2 = this.context;
    LayoutInflater localLayoutInflater = LayoutInflater.from(localContext2);
    int i = LayoutIds2.dP;
    View localView1 = localLayoutInflater.inflate(i, null);
    this.contentView = localView1;
    EditText localEditText1 = (EditText)this.contentView.findViewById(ViewIds.qw);
    this.nameInput = localEditText1;
    // IME action 6 is Done, so the keyboard offers Done instead of Next.
    this.nameInput.setImeOptions(6);
    this.nameInput.clearFocus();
    EditText localEditText2 = (EditText)this.contentView.findViewById(ViewIds.qx);
    this.textInput = localEditText2;
    // The watcher is attached before the prefill below, so setting the window title also fires it.
    FirstFieldWatcher localFirstFieldWatcher = new FirstFieldWatcher(this);
    this.nameInput.addTextChangedListener(localFirstFieldWatcher);
    // The first field is prefilled only when the window title is non-null and non-empty.
    if ((this.owner.title != null) && (!this.owner.title.equals("")))
      this.nameInput.setText(this.owner.title);
    this.textInput.setImeOptions(6);
    this.textInput.clearFocus();
    SecondFieldWatcher localSecondFieldWatcher = new SecondFieldWatcher(this);
    this.textInput.addTextChangedListener(localSecondFieldWatcher);
    // extraInput gets no watcher and no IME action.
    EditText localEditText3 = (EditText)this.contentView.findViewById(ViewIds.qy);
    this.extraInput = localEditText3;
    this.extraInput.clearFocus();
    Context localContext3 = this.context;
    int j = LayoutIds2.dH;
    View localView2 = View.inflate(localContext3, j, null);
    this.footerView = localView2;
    Button localButton1 = (Button)this.footerView.findViewById(ViewIds.qq);
    this.decreaseButton = localButton1;
    Button localButton2 = (Button)this.footerView.findViewById(ViewIds.qr);
    this.increaseButton = localButton2;
    // Decrease and increase act on the recruit window's selected slot, not on these fields.
    // showSendState hides both.
    DecreaseClickListener localDecreaseClickListener = new DecreaseClickListener(this.owner);
    this.decreaseButton.setOnClickListener(localDecreaseClickListener);
    IncreaseClickListener localIncreaseClickListener = new IncreaseClickListener(this.owner);
    this.increaseButton.setOnClickListener(localIncreaseClickListener);
    Button localButton3 = (Button)this.footerView.findViewById(ViewIds.qt);
    this.sendButton = localButton3;
    SendClickListener localSendClickListener = new SendClickListener(this);
    this.sendButton.setOnClickListener(localSendClickListener);
    Button localButton4 = (Button)this.footerView.findViewById(ViewIds.qf);
    this.hiddenButton = localButton4;
    showSendState();
  }

  /**
   * Send state: decrease and increase are invisible but keep their space (4), send is visible, and
   * the last button is removed (8).
   */
  private void showSendState()
  {
    this.decreaseButton.setVisibility(View.INVISIBLE);
    this.increaseButton.setVisibility(View.INVISIBLE);
    this.sendButton.setVisibility(View.VISIBLE);
    this.hiddenButton.setVisibility(View.GONE);
  }

  @Override
  public final View createView()
  {
    return this.footerView;
  }

  @Override
  public final void setHandler(MessageHandler paramMessageHandler)
  {
    paramMessageHandler.handle(this.request);
  }

  /**
   * Replaces the first field and empties the second, and the watchers on both fire.
   */
  public final void setName(String paramString)
  {
    this.nameInput.setText(paramString);
    this.textInput.setText("");
  }

  @Override
  public final View createTabContent(String paramString)
  {
    return this.contentView;
  }

  /**
   * Returns to the send state and empties all three fields.
   */
  @Override
  public final void refresh3()
  {
    showSendState();
    this.nameInput.setText("");
    this.textInput.setText("");
    this.extraInput.setText("");
  }

  /**
   * The second field gets the localized prefix ry followed by the given text.
   */
  public final void setNameAndText(String paramString1, String paramString2)
  {
    this.nameInput.setText(paramString1);
    String str1 = GameActivity.activeInstance.getString(StringIds2.ry);
    String str2 = str1 + paramString2;
    this.textInput.setText(str2);
  }

  /**
   * The localized prefix rx goes before the first argument in the second field. The second
   * argument fills the extra field as given.
   */
  public final void setTextAndExtra(String paramString1, String paramString2)
  {
    String str1 = GameActivity.activeInstance.getString(StringIds2.rx);
    String str2 = str1 + paramString1;
    this.textInput.setText(str2);
    this.extraInput.setText(paramString2);
  }
}
