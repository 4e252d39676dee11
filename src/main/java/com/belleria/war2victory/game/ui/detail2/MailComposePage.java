/*
 * Compose tab with three text fields in its content and a footer holding decrease, increase, send
 * and a fourth button. The constructor leaves the footer in send state. Edits to the first two
 * fields go to their watchers, and decrease and increase act on the owning RecruitWindow's slot
 * data. Outside setters fill the fields, refresh3 clears them, and setHandler hands the request
 * on.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

public final class MailComposePage extends TabPanel
  implements HandlerSetter
{
  EditText nameInput;
  EditText textInput;
  EditText extraInput;
  /**
   * Created once with the page and handed to the handler on every setHandler call.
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

  public MailComposePage(RecruitWindow owner)
  {
    super(owner.getContext());
    this.context = owner.getContext();
    this.owner = owner;
    setTextRes(StringIds2.fe);
    this.contentView = LayoutInflater.from(this.context).inflate(LayoutIds2.dP, null);
    this.nameInput = (EditText)this.contentView.findViewById(ViewIds.qw);
    this.nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    this.nameInput.clearFocus();
    this.textInput = (EditText)this.contentView.findViewById(ViewIds.qx);
    // The watcher is added before the title is copied in, so a non-empty owner title also reaches
    // FirstFieldWatcher.
    this.nameInput.addTextChangedListener(new FirstFieldWatcher(this));
    // A null or empty title leaves the name field blank.
    if ((this.owner.title != null) && (!this.owner.title.equals("")))
      this.nameInput.setText(this.owner.title);
    this.textInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
    this.textInput.clearFocus();
    this.textInput.addTextChangedListener(new SecondFieldWatcher(this));
    this.extraInput = (EditText)this.contentView.findViewById(ViewIds.qy);
    this.extraInput.clearFocus();
    this.footerView = View.inflate(this.context, LayoutIds2.dH, null);
    this.decreaseButton = (Button)this.footerView.findViewById(ViewIds.qq);
    this.increaseButton = (Button)this.footerView.findViewById(ViewIds.qr);
    this.decreaseButton.setOnClickListener(new DecreaseClickListener(this.owner));
    this.increaseButton.setOnClickListener(new IncreaseClickListener(this.owner));
    this.sendButton = (Button)this.footerView.findViewById(ViewIds.qt);
    this.sendButton.setOnClickListener(new SendClickListener(this));
    this.hiddenButton = (Button)this.footerView.findViewById(ViewIds.qf);
    // After construction only send is visible. Decrease and increase keep their space while
    // hidden, and the fourth button takes none.
    showSendState();
  }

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
    // The panel's view is the footer, while the form comes from createTabContent.
    return this.footerView;
  }

  @Override
  public final void setHandler(MessageHandler handler)
  {
    handler.handle(this.request);
  }

  /**
   * Replaces the name and clears the text field, and both changes reach the field watchers.
   */
  public final void setName(String name)
  {
    this.nameInput.setText(name);
    this.textInput.setText("");
  }

  @Override
  public final View createTabContent(String text)
  {
    return this.contentView;
  }

  @Override
  public final void refresh3()
  {
    // Returns to send state and empties all three fields, which also notifies the two watchers.
    showSendState();
    this.nameInput.setText("");
    this.textInput.setText("");
    this.extraInput.setText("");
  }

  public final void setNameAndText(String name, String text)
  {
    this.nameInput.setText(name);
    // The field holds a string resource prefix followed by the given text.
    this.textInput.setText(GameActivity.activeInstance.getString(StringIds2.ry) + text);
  }

  public final void setTextAndExtra(String text, String extra)
  {
    // Uses a different prefix resource than setNameAndText and leaves the name field untouched.
    this.textInput.setText(GameActivity.activeInstance.getString(StringIds2.rx) + text);
    this.extraInput.setText(extra);
  }
}
