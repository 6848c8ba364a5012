/*
 * Mutable 2D float vector: set and add change the receiver in place and return it for chaining,
 * while subtract, getDistance, getNormalized and getSignedAngleBetween build new vectors and leave
 * their arguments unchanged.
 */
package com.syrino.nameart.share.sandbox;

public class Vector2D{
	private float x;
	private float y;

	public Vector2D (){}
	public Vector2D(Vector2D a){
		this.x = a.x;
		this.y = a.y;
	}
	public Vector2D(float x, float y){
		this.x = x;
		this.y = y;
	}

	public float getX(){
		return this.x;
	}

	public float getY(){
		return this.y;
	}

	public float getLength(){
		return (float) Math.sqrt(this.x * this.x + this.y * this.y);
	}

	public Vector2D set(Vector2D o){
		this.x = o.getX();
		this.y = o.getY();
		return this;
	}
	public Vector2D set(float x, float y){
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2D add(Vector2D o){
		this.x += o.getX();
		this.y += o.getY();
		return this;
	}

	public static Vector2D subtract(Vector2D o1, Vector2D o2){
		return new Vector2D(o1.x - o2.x, o1.y - o2.y);
	}

	public static float getDistance(Vector2D o1, Vector2D o2){
		return subtract(o1, o2).getLength();
	}

	public static float getSignedAngleBetween(Vector2D a, Vector2D b){
		a = getNormalized(a);
		b = getNormalized(b);
		// This is the difference of the two polar angles in radians and is not wrapped, so it lies
		// between -2π and 2π. For a=(1,0) and b=(0,1) it gives π/2 - 0 = π/2. A zero vector
		// normalizes to (0,0), whose atan2 is 0.
		float crossProduct = (float) (Math.atan2(b.y, b.x) - Math.atan2(a.y, a.x));
		return crossProduct ;
	}

	public static Vector2D getNormalized(Vector2D o){
		float length = o.getLength();
		if(length == 0){
			return new Vector2D();
		}else {
			return new Vector2D(o.x / length, o.y / length);
		}
	}

	@Override
	public String toString(){
		return String.format("(%.4f, %.4f)", x, y);
	}

}
