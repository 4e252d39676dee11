package com.belleria.war2victory.game.notice;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.detail.QuadRecordPacket;
import com.belleria.war2victory.net.detail.RecordEntry;

import java.util.Observable;
import java.util.Observer;

/**
 * The Class ResourceTicker.
 */
public final class ResourceTicker implements Observer
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    /**
     * The accumulator.
     */
    private final float[] accumulator = new float[6];

    /**
     * The info.
     */
    private CityDetailPacket info;

    /**
     * The rate info.
     */
    private QuadRecordPacket infoPercent;

    /**
     * The current amount of kind 0.
     */
    public long goldAmount;

    /**
     * The current amount of kind 1.
     */
    public long coinsAmount;

    /**
     * The current amount of kind 2.
     */
    public long foodAmount;

    /**
     * The current amount of kind 3.
     */
    public long lumberAmount;

    /**
     * The current amount of kind 4.
     */
    public long laborAmount;

    /**
     * The current amount of kind 5.
     */
    public long ordersAmount;

    /**
     * The gain rate of kind 0.
     */
    public long goldRate;

    /**
     * The gain rate of kind 1.
     */
    public long coinsRate;

    /**
     * The gain rate of kind 2.
     */
    public long foodRate;

    /**
     * The gain rate of kind 3.
     */
    public long lumberRate;

    /**
     * The gain rate of kind 4.
     */
    public long laborRate;

    /**
     * The gain rate of kind 5.
     */
    public long ordersRate;

    /**
     * The extra gain added to kind 0.
     */
    public long initialValue;

    /**
     * The instance.
     */
    private static ResourceTicker instance;

    // Constructor
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Prevents a default instance of the <see cref="ResourceTicker"/> class from being created.
    /// </summary>
    private ResourceTicker()
    {
        // Both packets are fetched here and again by loadConfig; the later fetch is the one kept.
        this.info = (CityDetailPacket)NetManager.getInstance().getPacket(
                513);

        this.infoPercent = (QuadRecordPacket)NetManager.getInstance().getPacket(
                1201);

        this.initialValue = this.info.level;

        // loadConfig fills every amount and rate field, so the timer never sees them unset.
        this.loadConfig();
    }

    // Methods
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Gets the instance.
    /// </summary>
    /// <returns></returns>
    public static ResourceTicker getInstance()
    {
        // Lazy singleton. Timer registration happens only on creation, so the ticker is never
        // registered twice. No locking: callers share one thread.
        if (ResourceTicker.instance == null)
        {
            ResourceTicker.instance = new ResourceTicker();

            GameTimer.getInstance().registerObserver(
                TimerIds.RESOURCE_TICK, ResourceTicker.instance);
        }

        return ResourceTicker.instance;
    }

    /// <summary>
    /// Gets the icon for given rate kind.
    /// </summary>
    /// <param name="kind">The kind.</param>
    /// <returns>ID for rate icon</returns>
    public static int getRateLabel(final int kind)
    {
        // Any kind outside 0 to 5 returns 0.
        int id = 0;

        switch (kind)
        {
            case 0:
                id = DrawableIds.icon_gold;
                break;

            case 1:
                id = DrawableIds.icon_coins;
                break;

            case 2:
                id = DrawableIds.icon_food;
                break;

            case 3:
                id = DrawableIds.icon_lumber;
                break;

            case 4:
                id = DrawableIds.icon_labor;
                break;

            case 5:
                id = DrawableIds.icon_orders;
                break;

            default:
                break;
        }

        return id;
    }

    /// <summary>
    /// Gets the name for given rate kind.
    /// </summary>
    /// <param name="kind">The kind.</param>
    /// <returns>ID for rate name</returns>
    public static int getRateName(final int kind)
    {
        // Any kind outside 0 to 5 returns 0.
        int id = 0;

        switch (kind)
        {
            case 0:
                id = StringIds.resource_gold;
                break;

            case 1:
                id = StringIds.resource_coins;
                break;

            case 2:
                id = StringIds.resource_food;
                break;

            case 3:
                id = StringIds.resource_lumber;
                break;

            case 4:
                id = StringIds.resource_labor;
                break;

            case 5:
                id = StringIds.resource_orders;
                break;

            default:
                break;
        }

        return id;
    }

    /// <summary>
    /// Gets the gain rate for given rate kind.
    /// </summary>
    /// <param name="kind">The kind.</param>
    /// <returns>
    /// Gain rate value.
    /// </returns>
    public final long getRateValue(final int kind)
    {
        // Buff 22 adds a flat 25 percent of the base value to kinds 0 to 3.
        final int bonus = BuffState.buff22Active ? 25 : 0;
        RecordEntry item = null;
        int value = 0;

        switch (kind)
        {
            case 0:
                value = this.info.guard;
                item = this.infoPercent.firstRecord;
                break;

            case 1:
                value = this.info.scout;
                item = this.infoPercent.secondRecord;
                break;

            case 2:
                value = this.info.captain;
                item = this.infoPercent.thirdRecord;
                break;

            case 3:
                value = this.info.flags;
                item = this.infoPercent.fourthRecord;
                break;

            case 4:
                if (BuffState.buff22Active)
                {
                    // Kind 4 skips all percentages. With buff 22, a quarter of trade is added:
                    // morale 100 and trade 42 give 100 + 10 = 110.
                    return this.info.morale + this.info.trade / 4;
                }
                else
                {
                    return this.info.morale;
                }

            case 5:
                // Kind 5 returns gold directly, with no percentages or buff.
                return this.info.gold;

            default:
                break;
        }

        // Each term truncates on its own. Value 200 with percents 10, 5 and 0, fixed 30 and bonus
        // 25 gives 200 + 20 + 10 + 0 + 30 + 50 = 310. Value 15 at 10 percent adds only 1. item is
        // null for a kind outside 0 to 5, so such a kind throws here.
        // A 1201 record holds the three percentages first, then the fixed value.
        long rate = value + value * item.v1 / 100 +
            value * item.v2 / 100 + value * item.v3 / 100 +
            item.v4 + value * bonus / 100;

        if (kind == 0)
        {
            // Only kind 0 adds info.level, the same figure kept in initialValue.
            rate += this.info.level;
        }

        return rate;
    }

    /// <summary>
    /// Gets the rate detail for given rate kind.
    /// </summary>
    /// <param name="kind">The kind.</param>
    /// <returns>The rate detail</returns>
    public final ResourceDetail getRateDetail(final int kind)
    {
        // Packet 1201 is fetched again, so this field, which getRateValue also reads, now holds
        // the latest record.
        this.infoPercent = (QuadRecordPacket)NetManager.getInstance().getPacket(
                1201);

        final ResourceDetail detail = new ResourceDetail();
        RecordEntry item = null;

        // Amounts are worked from the raw rate, not the boosted one.
        final long rate = this.getRawRate(kind);

        // Only kinds 0 to 3 select a record; for any other kind item stays null when its fields
        // are read.
        switch (kind)
        {
            case 0:
                item = this.infoPercent.firstRecord;
                break;

            case 1:
                item = this.infoPercent.secondRecord;
                break;

            case 2:
                item = this.infoPercent.thirdRecord;
                break;

            case 3:
                item = this.infoPercent.fourthRecord;
                break;

            default:
                break;
        }

        detail.gainValue = item.v4;
        // The raw rate 200 at 10 percent gives 20; integer division truncates, so 15 at 10 percent
        // gives 1.
        detail.amount = rate * item.v1 / 100;
        detail.amountPercent = item.v1;
        detail.amountB = rate * item.v2 / 100;
        detail.amountBPercent = item.v2;
        detail.amountC = rate * item.v3 / 100;
        detail.amountCPercent = item.v3;

        if (BuffState.buff22Active)
        {
            // rate / 4 gives the same 25 percent as getRateValue. For example, 203 gives 50 by
            // both rate / 4 and 203 * 25 / 100.
            detail.amountD = rate / 4;
            detail.amountDPercent = 25;
        }
        else
        {
            detail.amountD = 0;
            detail.amountDPercent = 0;
        }

        return detail;
    }

    /// <summary>
    /// Loads the config.
    /// </summary>
    public final void loadConfig()
    {
        this.info = (CityDetailPacket)NetManager.getInstance().getPacket(
                513);

        this.infoPercent = (QuadRecordPacket)NetManager.getInstance().getPacket(
                1201);

        // The amounts come from differently named packet fields. In order, kinds 0 to 5 read
        // serial, lastTime, startTime, upgradeEnd, speed and defense.
        this.goldAmount = this.info.serial;
        this.goldRate = this.getRateValue(0);
        // initialValue is re-read here so it follows the latest 513 packet, as kind 0's rate does.
        this.initialValue = this.info.level;
        this.coinsAmount = this.info.lastTime;
        this.coinsRate = this.getRateValue(1);
        this.foodAmount = this.info.startTime;
        this.foodRate = this.getRateValue(2);
        this.lumberAmount = this.info.upgradeEnd;
        this.lumberRate = this.getRateValue(3);
        this.laborAmount = this.info.speed;
        this.laborRate = this.getRateValue(4);
        this.ordersAmount = this.info.defense;
        this.ordersRate = this.getRateValue(5);
    }

    /// <summary>
    /// Gets the current amount for given rate kind.
    /// </summary>
    /// <param name="kind">The kind.</param>
    /// <returns>The current amount</returns>
    public final long getAccumulated(final int kind)
    {
        // Any kind outside 0 to 5 returns 0.
        long progress = 0;

        switch (kind)
        {
            case 0:
                progress = this.goldAmount;
                break;

            case 1:
                progress = this.coinsAmount;
                break;

            case 2:
                progress = this.foodAmount;
                break;

            case 3:
                progress = this.lumberAmount;
                break;

            case 4:
                progress = this.laborAmount;
                break;

            case 5:
                progress = this.ordersAmount;
                break;

            default:
                break;
        }

        return progress;
    }

    /// <summary>
    /// Gets the max value for given rate kind.
    /// </summary>
    /// <param name="kind">The kind.</param>
    /// <returns>The maximum value</returns>
    public final long getBaseRate(final int kind)
    {
        // update uses this value as the cap for each kind; any kind outside 0 to 5 returns 0.
        long max = 0;

        switch (kind)
        {
            case 0:
                max = this.info.baseB;
                break;

            case 1:
                max = this.info.power;
                break;

            case 2:
                max = this.info.rank;
                break;

            case 3:
                max = this.info.mode;
                break;

            case 4:
                max = this.info.reserved1;
                break;

            case 5:
                max = this.info.status;
                break;

            default:
                break;
        }

        return max;
    }

    /// <summary>
    /// Gets the raw rate for given rate kind.
    /// </summary>
    /// <param name="kind">The kind.</param>
    /// <returns>The rate value</returns>
    public final long getRawRate(final int kind)
    {
        // Kind 4 reads trade here, while getRateValue uses morale for kind 4.
        long rate = 0;

        switch (kind)
        {
            case 0:
                rate = this.info.guard;
                break;

            case 1:
                rate = this.info.scout;
                break;

            case 2:
                rate = this.info.captain;
                break;

            case 3:
                rate = this.info.flags;
                break;

            case 4:
                rate = this.info.trade;
                break;

            case 5:
                rate = this.info.gold;
                break;

            default:
                break;
        }

        return rate;
    }

    /* (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    @SuppressWarnings("static-access")
    @Override
    public final void update(final Observable observable, final Object data)
    {
        int i = 0;

        // Only kinds 0 to 4 advance here; kind 5 and the sixth accumulator slot are never touched
        // by this loop.
        for (i = 0; i < 5; i++)
        {
            final long curVal = this.getAccumulated(i);
            final long maxVal = this.getBaseRate(i);

            // An amount at or above its cap does not tick. A boosted rate of zero or less freezes
            // the kind.
            if (curVal >= maxVal || this.getRateValue(i) <= 0)
            {
                continue;
            }

            // The raw rate is spread over 3600 ticks: a rate of 7200 adds 2.0 per tick and 1800
            // adds 0.5.
            this.accumulator[i] += ((float)this.getRawRate(i)) / 3600f;

            // The test is strictly greater, so exactly 1.0 waits another tick. Only the whole part
            // is added and the fraction is carried over: 1.5 adds 1 and keeps the 0.5.
            if (this.accumulator[i] > 1.0f)
            {
                // This re-reads the same amount as curVal, since nothing changes it in between.
                final long newVal = this.getAccumulated(i) +
                    ((long)this.accumulator[i]);

                switch (i)
                {
                    case 0:
                        this.goldAmount = newVal;
                        break;

                    case 1:
                        this.coinsAmount = newVal;
                        break;

                    case 2:
                        this.foodAmount = newVal;
                        break;

                    case 3:
                        this.lumberAmount = newVal;
                        break;

                    case 4:
                        this.laborAmount = newVal;
                        break;

                    case 5:
                        this.ordersAmount = newVal;
                        break;

                    default:
                        break;
                }

                this.accumulator[i] -= (long)this.accumulator[i];
            }
        }
    }
}
