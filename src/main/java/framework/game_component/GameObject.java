/*
 * Holds a rectangle's position and size, plus a draw order, a deletion flag and the set of key
 * characters currently held. Scenes feed key events into keyPressed and keyReleased, which keep
 * that set up to date for subclasses to query with keyIs. Scenes also call update and render each
 * frame, and the base render just fills the bounds. Helpers test overlap and point containment and
 * step the position toward a target.
 */
package framework.game_component;

import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

public class GameObject implements Cloneable {
	private int x, y, width, height;
	/**
	 * Scenes sort ascending on this value and draw in list order, so lower values are drawn first,
	 * underneath higher ones.
	 */
	private int zIndex = 50;
	private boolean isDeleted;
	
	
	public boolean isDeleted() {
		return isDeleted;
	}

	public GameObject delete() {
		isDeleted=true;
		return this;
	}

	public int getzIndex() {
		return zIndex;
	}

	public GameObject setzIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}
	
	protected final Set<Character> keys=new HashSet<>();

	
	protected void clearKeys()
	{
		keys.clear();
	}
	@Override
	public Object clone() throws CloneNotSupportedException
	{
	    return super.clone();
	}


	protected boolean keyIs(Character c)
	{
		for(Character character:keys)
		{
		if(character.equals(c))
			return true;
		}
		return false;
	}
	
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public GameObject(int x, int y, int width, int height) {
		super();
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void render(Graphics2D g) {
		g.fillRect(x, y, width, height);
	}

	public void keyTyped(KeyEvent k) {

	}

	public void keyReleased(KeyEvent k) {
		keys.remove(k.getKeyChar());
	}

	public void keyPressed(KeyEvent k) {
		keys.add(k.getKeyChar());
	}

	public final boolean isIntersect(GameObject g) {
		// Edges are compared strictly, so rectangles that only touch do not count as intersecting.
		if (this.getX() < g.getX() + g.getWidth() && this.getX() + this.getWidth() > g.getX()
				&& this.getY() < g.getY() + g.getHeight() && this.getY() + this.getHeight() > g.getY())
			return true;
		return false;
	}

	public final boolean isHorizontalLinearIntersect(GameObject g) {
		// True when the rectangles overlap horizontally and this one spans the horizontal line
		// through g's vertical middle.
		if (this.getX() < g.getX() + g.getWidth() && this.getX() + this.getWidth() > g.getX()
				&& this.getY() < g.getY() + g.getHeight()/2 && this.getY() + this.getHeight() > g.getY()+g.getHeight()/2)
			return true;
		return false;
	}
	
	public final boolean isIn(int x, int y) {
		// Bounds are inclusive, so a point on any edge counts as inside.
		if (this.getX() <= x && this.getX() + this.getWidth() >= x && this.getY() <= y
				&& this.getY() + this.getHeight() >= y)
			return true;
		return false;
	}

	public void isClicked() {

	}

	public void update() {
	
	}

	/**
	 * Each axis moves by speed until the gap is at most speed, then snaps to the target; going
	 * from x 0 toward 12 at speed 5 gives 5, then 10, then 12.
	 */
	public void moveToward(int x, int y, int speed) {
		int difX = x - this.getX();
		int difY = y - this.getY();
		if (Math.abs(difX) > speed) {
			if (difX > 0) {
				this.setX(this.getX() + speed);
			} else {
				this.setX(this.getX() - speed);
			}
		}else if(Math.abs(difX)!=0)
		{
			this.setX(x);
		}
		if (Math.abs(difY) > speed) {
			if (difY > 0) {
				this.setY(this.getY() + speed);
			} else {
				this.setY(this.getY() - speed);
			}
		}else if(Math.abs(difY)!=0)
		{
			this.setY(y);
		}
	}

	/**
	 * A positive gap moves by speed. A negative gap larger than speed moves by the gap divided by
	 * threeshold in integer division, or by speed when that quotient is zero. With a gap of -40,
	 * speed 5 and threeshold 4, x drops by 10. A zero threeshold throws on such a negative gap.
	 */
	public void easeToward(int x, int y, int speed, int threeshold) {
		int difX = x - this.getX();
		int difY = y - this.getY();
		if (Math.abs(difX) > speed) {
			if (difX > 0) {
				this.setX(this.getX() + speed);
			} else {
				if (Math.abs(difX) / threeshold != 0)
					this.setX((int) (this.getX() - Math.ceil(Math.abs(difX) / threeshold)));
				else
					this.setX(this.getX() - speed);
			}
		}else if(Math.abs(difX)!=0)
		{
			this.setX(x);
		}
		if (Math.abs(difY) > speed) {
			if (difY > 0) {
				this.setY(this.getY() + speed);
			} else {
				if (Math.abs(difY) / threeshold != 0)
					this.setY((int) (this.getY() - Math.ceil(Math.abs(difY) / threeshold)));
				else
					this.setY(this.getY() - speed);
			}
		}else if(Math.abs(difY)!=0)
		{
			this.setY(y);
		}
	}
}
