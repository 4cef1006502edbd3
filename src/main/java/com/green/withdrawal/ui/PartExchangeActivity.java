package com.green.withdrawal.ui;

/**
 * The withdrawal of a part of the reward (opened with its data_type), on the withdrawal screen.
 */
public class PartExchangeActivity extends WithdrawalActivity {
}
