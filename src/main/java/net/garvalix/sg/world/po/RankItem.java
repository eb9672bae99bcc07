/*
 * Describes one ranking column for RankListItemView. There a weight of 0 makes the column use
 * width, scaled from dip to pixels, instead of a share of the row by weight.
 */
package net.garvalix.sg.world.po;

/**
 * One column of a ranking row: its text and layout weight, and optionally a fixed width in dip
 * (then the weight is usually 0).
 */
public class RankItem {
	String text;
	int weight;
	int width = 0;

	public RankItem(String text, int weight) {
		this.text = text;
		this.weight = weight;
	}

	public RankItem(String text, int weight, int width) {
		this(text, weight);
		this.width = width;
	}

	public String getText() {
		return text;
	}

	public int getWeight() {
		return weight;
	}

	public int getWidth() {
		return width;
	}
}
