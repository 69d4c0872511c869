/*
 * Holds sixty-four numbered attribute values in fixed type bands: Attribute1 to Attribute32 and
 * Attribute43 to Attribute47 are String, Attribute33 to Attribute42 are long, and Attribute48 to
 * Attribute64 are double. Each field carries an XStream alias equal to its name without the Field
 * suffix, and each getter returns that field unchanged. Each setter calls the inherited
 * registerChangedField with the same alias text first and only then assigns. It does this even
 * when the new value equals the old one. No setter validates, converts or bounds its argument.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias ("ItemAttributeGroups")
public class ItemAttributeGroups extends DIData {
	
	// First String band, Attribute1 through Attribute32; these start as null and accept null or
	// empty text from the setters.
	@XStreamAlias("Attribute1")
	private String Attribute1Field;
	@XStreamAlias("Attribute2")
	private String Attribute2Field;
	@XStreamAlias("Attribute3")
	private String Attribute3Field;
	@XStreamAlias("Attribute4")
	private String Attribute4Field;
	@XStreamAlias("Attribute5")
	private String Attribute5Field;
	@XStreamAlias("Attribute6")
	private String Attribute6Field;
	@XStreamAlias("Attribute7")
	private String Attribute7Field;
	// Attribute8 sits mid-band; like its neighbours it is serialized under its alias, with the
	// Field suffix dropped.
	@XStreamAlias("Attribute8")
	private String Attribute8Field;
	@XStreamAlias("Attribute9")
	private String Attribute9Field;
	@XStreamAlias("Attribute10")
	private String Attribute10Field;
	@XStreamAlias("Attribute11")
	private String Attribute11Field;
	@XStreamAlias("Attribute12")
	private String Attribute12Field;
	@XStreamAlias("Attribute13")
	private String Attribute13Field;
	@XStreamAlias("Attribute14")
	private String Attribute14Field;
	@XStreamAlias("Attribute15")
	private String Attribute15Field;
	@XStreamAlias("Attribute16")
	private String Attribute16Field;
	@XStreamAlias("Attribute17")
	private String Attribute17Field;
	@XStreamAlias("Attribute18")
	private String Attribute18Field;
	@XStreamAlias("Attribute19")
	private String Attribute19Field;
	@XStreamAlias("Attribute20")
	private String Attribute20Field;
	@XStreamAlias("Attribute21")
	private String Attribute21Field;
	@XStreamAlias("Attribute22")
	private String Attribute22Field;
	@XStreamAlias("Attribute23")
	private String Attribute23Field;
	@XStreamAlias("Attribute24")
	private String Attribute24Field;
	@XStreamAlias("Attribute25")
	private String Attribute25Field;
	@XStreamAlias("Attribute26")
	private String Attribute26Field;
	@XStreamAlias("Attribute27")
	private String Attribute27Field;
	@XStreamAlias("Attribute28")
	private String Attribute28Field;
	@XStreamAlias("Attribute29")
	private String Attribute29Field;
	@XStreamAlias("Attribute30")
	private String Attribute30Field;
	@XStreamAlias("Attribute31")
	private String Attribute31Field;
	@XStreamAlias("Attribute32")
	private String Attribute32Field;
	// Long band, Attribute33 through Attribute42; each starts at 0 and holds the full signed
	// 64-bit range, so an unset field and one set to 0 read the same.
	@XStreamAlias("Attribute33")
	private long Attribute33Field;
	@XStreamAlias("Attribute34")
	private long Attribute34Field;
	@XStreamAlias("Attribute35")
	private long Attribute35Field;
	@XStreamAlias("Attribute36")
	private long Attribute36Field;
	@XStreamAlias("Attribute37")
	private long Attribute37Field;
	@XStreamAlias("Attribute38")
	private long Attribute38Field;
	@XStreamAlias("Attribute39")
	private long Attribute39Field;
	@XStreamAlias("Attribute40")
	private long Attribute40Field;
	@XStreamAlias("Attribute41")
	private long Attribute41Field;
	@XStreamAlias("Attribute42")
	private long Attribute42Field;
	// After the long band the type switches back to String for Attribute43 through Attribute47, so
	// the numbering alone does not tell a field's type.
	@XStreamAlias("Attribute43")
	private String Attribute43Field;
	@XStreamAlias("Attribute44")
	private String Attribute44Field;
	@XStreamAlias("Attribute45")
	private String Attribute45Field;
	@XStreamAlias("Attribute46")
	private String Attribute46Field;
	@XStreamAlias("Attribute47")
	private String Attribute47Field;
	// Double band, Attribute48 through Attribute64, running to the end; each defaults to 0.0 and
	// stores any double, including NaN or infinities, without checks.
	@XStreamAlias("Attribute48")
	private double Attribute48Field;
	@XStreamAlias("Attribute49")
	private double Attribute49Field;
	@XStreamAlias("Attribute50")
	private double Attribute50Field;
	@XStreamAlias("Attribute51")
	private double Attribute51Field;
	@XStreamAlias("Attribute52")
	private double Attribute52Field;
	@XStreamAlias("Attribute53")
	private double Attribute53Field;
	@XStreamAlias("Attribute54")
	private double Attribute54Field;
	@XStreamAlias("Attribute55")
	private double Attribute55Field;
	@XStreamAlias("Attribute56")
	private double Attribute56Field;
	@XStreamAlias("Attribute57")
	private double Attribute57Field;
	@XStreamAlias("Attribute58")
	private double Attribute58Field;
	@XStreamAlias("Attribute59")
	private double Attribute59Field;
	@XStreamAlias("Attribute60")
	private double Attribute60Field;
	@XStreamAlias("Attribute61")
	private double Attribute61Field;
	@XStreamAlias("Attribute62")
	private double Attribute62Field;
	@XStreamAlias("Attribute63")
	private double Attribute63Field;
	// Last field; it closes the double band that began at Attribute48.
	@XStreamAlias("Attribute64")
	private double Attribute64Field;

	
	// Returns null on a fresh instance, since String fields have no initializer; callers reading
	// it should allow for that.
	public String getAttribute1() {
		return Attribute1Field;
	}
	
	// Registers the literal "Attribute1" before assignment; that literal repeats the field's
	// alias, so renaming the alias means editing this string too.
	public void setAttribute1(String value) {
		registerChangedField("Attribute1");
		this.Attribute1Field = value;
	}

	
	public String getAttribute2() {
		return Attribute2Field;
	}
	
	// Same two-step order as every setter here: the name goes to registerChangedField first, so if
	// that call throws, the field keeps its previous value.
	public void setAttribute2(String value) {
		registerChangedField("Attribute2");
		this.Attribute2Field = value;
	}

	
	public String getAttribute3() {
		return Attribute3Field;
	}
	
	public void setAttribute3(String value) {
		registerChangedField("Attribute3");
		this.Attribute3Field = value;
	}

	
	public String getAttribute4() {
		return Attribute4Field;
	}
	
	public void setAttribute4(String value) {
		registerChangedField("Attribute4");
		this.Attribute4Field = value;
	}

	
	public String getAttribute5() {
		return Attribute5Field;
	}
	
	// Setting the same text twice still makes two registerChangedField calls with "Attribute5",
	// because the setter never compares old and new values.
	public void setAttribute5(String value) {
		registerChangedField("Attribute5");
		this.Attribute5Field = value;
	}

	
	public String getAttribute6() {
		return Attribute6Field;
	}
	
	public void setAttribute6(String value) {
		registerChangedField("Attribute6");
		this.Attribute6Field = value;
	}

	
	public String getAttribute7() {
		return Attribute7Field;
	}
	
	public void setAttribute7(String value) {
		registerChangedField("Attribute7");
		this.Attribute7Field = value;
	}

	
	public String getAttribute8() {
		return Attribute8Field;
	}
	
	public void setAttribute8(String value) {
		registerChangedField("Attribute8");
		this.Attribute8Field = value;
	}

	
	public String getAttribute9() {
		return Attribute9Field;
	}
	
	// Null in, null stored: the setter performs no trimming or defaulting, so getAttribute9()
	// returns exactly what was last passed.
	public void setAttribute9(String value) {
		registerChangedField("Attribute9");
		this.Attribute9Field = value;
	}

	
	public String getAttribute10() {
		return Attribute10Field;
	}
	
	// The registered name here is "Attribute10"; a typo such as "Attribute1" would still compile
	// but would name a different field.
	public void setAttribute10(String value) {
		registerChangedField("Attribute10");
		this.Attribute10Field = value;
	}

	
	public String getAttribute11() {
		return Attribute11Field;
	}
	
	public void setAttribute11(String value) {
		registerChangedField("Attribute11");
		this.Attribute11Field = value;
	}

	
	public String getAttribute12() {
		return Attribute12Field;
	}
	
	public void setAttribute12(String value) {
		registerChangedField("Attribute12");
		this.Attribute12Field = value;
	}

	
	public String getAttribute13() {
		return Attribute13Field;
	}
	
	public void setAttribute13(String value) {
		registerChangedField("Attribute13");
		this.Attribute13Field = value;
	}

	
	public String getAttribute14() {
		return Attribute14Field;
	}
	
	public void setAttribute14(String value) {
		registerChangedField("Attribute14");
		this.Attribute14Field = value;
	}

	
	// Returns the stored reference itself; since String is immutable, callers cannot alter the
	// field through it.
	public String getAttribute15() {
		return Attribute15Field;
	}
	
	public void setAttribute15(String value) {
		registerChangedField("Attribute15");
		this.Attribute15Field = value;
	}

	
	public String getAttribute16() {
		return Attribute16Field;
	}
	
	public void setAttribute16(String value) {
		registerChangedField("Attribute16");
		this.Attribute16Field = value;
	}

	
	public String getAttribute17() {
		return Attribute17Field;
	}
	
	public void setAttribute17(String value) {
		registerChangedField("Attribute17");
		this.Attribute17Field = value;
	}

	
	public String getAttribute18() {
		return Attribute18Field;
	}
	
	public void setAttribute18(String value) {
		registerChangedField("Attribute18");
		this.Attribute18Field = value;
	}

	
	// Between sets, this getter keeps returning the same reference; nothing here resets or clears
	// fields.
	public String getAttribute19() {
		return Attribute19Field;
	}
	
	public void setAttribute19(String value) {
		registerChangedField("Attribute19");
		this.Attribute19Field = value;
	}

	
	public String getAttribute20() {
		return Attribute20Field;
	}
	
	// Accepts any String, including null or an empty one, and stores it unchanged after
	// registering "Attribute20".
	public void setAttribute20(String value) {
		registerChangedField("Attribute20");
		this.Attribute20Field = value;
	}

	
	public String getAttribute21() {
		return Attribute21Field;
	}
	
	public void setAttribute21(String value) {
		registerChangedField("Attribute21");
		this.Attribute21Field = value;
	}

	
	public String getAttribute22() {
		return Attribute22Field;
	}
	
	public void setAttribute22(String value) {
		registerChangedField("Attribute22");
		this.Attribute22Field = value;
	}

	
	public String getAttribute23() {
		return Attribute23Field;
	}
	
	public void setAttribute23(String value) {
		registerChangedField("Attribute23");
		this.Attribute23Field = value;
	}

	
	public String getAttribute24() {
		return Attribute24Field;
	}
	
	public void setAttribute24(String value) {
		registerChangedField("Attribute24");
		this.Attribute24Field = value;
	}

	
	public String getAttribute25() {
		return Attribute25Field;
	}
	
	// Example: setAttribute25("x") registers "Attribute25" and then makes getAttribute25() return
	// "x".
	public void setAttribute25(String value) {
		registerChangedField("Attribute25");
		this.Attribute25Field = value;
	}

	
	public String getAttribute26() {
		return Attribute26Field;
	}
	
	public void setAttribute26(String value) {
		registerChangedField("Attribute26");
		this.Attribute26Field = value;
	}

	
	public String getAttribute27() {
		return Attribute27Field;
	}
	
	public void setAttribute27(String value) {
		registerChangedField("Attribute27");
		this.Attribute27Field = value;
	}

	
	// Reads the raw field; nothing derives or caches this value.
	public String getAttribute28() {
		return Attribute28Field;
	}
	
	public void setAttribute28(String value) {
		registerChangedField("Attribute28");
		this.Attribute28Field = value;
	}

	
	public String getAttribute29() {
		return Attribute29Field;
	}
	
	public void setAttribute29(String value) {
		registerChangedField("Attribute29");
		this.Attribute29Field = value;
	}

	
	public String getAttribute30() {
		return Attribute30Field;
	}
	
	public void setAttribute30(String value) {
		registerChangedField("Attribute30");
		this.Attribute30Field = value;
	}

	
	public String getAttribute31() {
		return Attribute31Field;
	}
	
	public void setAttribute31(String value) {
		registerChangedField("Attribute31");
		this.Attribute31Field = value;
	}

	
	public String getAttribute32() {
		return Attribute32Field;
	}
	
	// Last setter of the first String band; the next one, setAttribute33, takes a long instead.
	public void setAttribute32(String value) {
		registerChangedField("Attribute32");
		this.Attribute32Field = value;
	}

	
	// Returns a long, not a String like the getters above; a never-set object returns 0 here.
	public long getAttribute33() {
		return Attribute33Field;
	}
	
	// Example: setAttribute33(7L) registers "Attribute33" and stores 7; an int argument such as 7
	// widens to long automatically.
	public void setAttribute33(long value) {
		registerChangedField("Attribute33");
		this.Attribute33Field = value;
	}

	
	public long getAttribute34() {
		return Attribute34Field;
	}
	
	public void setAttribute34(long value) {
		registerChangedField("Attribute34");
		this.Attribute34Field = value;
	}

	
	public long getAttribute35() {
		return Attribute35Field;
	}
	
	// Same ordering rule as the String setters: registration first, assignment second, with no
	// check on the long value.
	public void setAttribute35(long value) {
		registerChangedField("Attribute35");
		this.Attribute35Field = value;
	}

	
	public long getAttribute36() {
		return Attribute36Field;
	}
	
	public void setAttribute36(long value) {
		registerChangedField("Attribute36");
		this.Attribute36Field = value;
	}

	
	public long getAttribute37() {
		return Attribute37Field;
	}
	
	// Registers "Attribute37" and assigns; any long value, negative ones included, is kept as
	// given.
	public void setAttribute37(long value) {
		registerChangedField("Attribute37");
		this.Attribute37Field = value;
	}

	
	public long getAttribute38() {
		return Attribute38Field;
	}
	
	public void setAttribute38(long value) {
		registerChangedField("Attribute38");
		this.Attribute38Field = value;
	}

	
	public long getAttribute39() {
		return Attribute39Field;
	}
	
	public void setAttribute39(long value) {
		registerChangedField("Attribute39");
		this.Attribute39Field = value;
	}

	
	// A value stored with setAttribute40 comes back unchanged; no clamping to int range takes
	// place.
	public long getAttribute40() {
		return Attribute40Field;
	}
	
	public void setAttribute40(long value) {
		registerChangedField("Attribute40");
		this.Attribute40Field = value;
	}

	
	public long getAttribute41() {
		return Attribute41Field;
	}
	
	public void setAttribute41(long value) {
		registerChangedField("Attribute41");
		this.Attribute41Field = value;
	}

	
	public long getAttribute42() {
		return Attribute42Field;
	}
	
	// Final long setter; values here arrive as long, so callers holding a String must convert
	// before calling.
	public void setAttribute42(long value) {
		registerChangedField("Attribute42");
		this.Attribute42Field = value;
	}

	
	// Type returns to String at Attribute43; a fresh instance yields null here rather than 0.
	public String getAttribute43() {
		return Attribute43Field;
	}
	
	// Registers "Attribute43" and stores the argument; null is accepted and stored as null.
	public void setAttribute43(String value) {
		registerChangedField("Attribute43");
		this.Attribute43Field = value;
	}

	
	public String getAttribute44() {
		return Attribute44Field;
	}
	
	public void setAttribute44(String value) {
		registerChangedField("Attribute44");
		this.Attribute44Field = value;
	}

	
	public String getAttribute45() {
		return Attribute45Field;
	}
	
	public void setAttribute45(String value) {
		registerChangedField("Attribute45");
		this.Attribute45Field = value;
	}

	
	// Returns whatever setAttribute46 last stored, null included.
	public String getAttribute46() {
		return Attribute46Field;
	}
	
	public void setAttribute46(String value) {
		registerChangedField("Attribute46");
		this.Attribute46Field = value;
	}

	
	public String getAttribute47() {
		return Attribute47Field;
	}
	
	// Last String setter; from Attribute48 onward the setters take double.
	public void setAttribute47(String value) {
		registerChangedField("Attribute47");
		this.Attribute47Field = value;
	}

	
	// Returns a double that defaults to 0.0 when unset.
	public double getAttribute48() {
		return Attribute48Field;
	}
	
	// Example: setAttribute48(1.5) registers "Attribute48" and makes getAttribute48() return 1.5;
	// an int or long argument widens to double.
	public void setAttribute48(double value) {
		registerChangedField("Attribute48");
		this.Attribute48Field = value;
	}

	
	public double getAttribute49() {
		return Attribute49Field;
	}
	
	public void setAttribute49(double value) {
		registerChangedField("Attribute49");
		this.Attribute49Field = value;
	}

	
	public double getAttribute50() {
		return Attribute50Field;
	}
	
	public void setAttribute50(double value) {
		registerChangedField("Attribute50");
		this.Attribute50Field = value;
	}

	
	// Like other double getters it cannot signal an unset state; 0.0 may mean never set or set to
	// zero.
	public double getAttribute51() {
		return Attribute51Field;
	}
	
	public void setAttribute51(double value) {
		registerChangedField("Attribute51");
		this.Attribute51Field = value;
	}

	
	public double getAttribute52() {
		return Attribute52Field;
	}
	
	public void setAttribute52(double value) {
		registerChangedField("Attribute52");
		this.Attribute52Field = value;
	}

	
	public double getAttribute53() {
		return Attribute53Field;
	}
	
	// No rounding or range check: setAttribute53(Double.NaN) stores NaN, and a later
	// getAttribute53() returns NaN, which compares unequal to itself.
	public void setAttribute53(double value) {
		registerChangedField("Attribute53");
		this.Attribute53Field = value;
	}

	
	public double getAttribute54() {
		return Attribute54Field;
	}
	
	public void setAttribute54(double value) {
		registerChangedField("Attribute54");
		this.Attribute54Field = value;
	}

	
	public double getAttribute55() {
		return Attribute55Field;
	}
	
	public void setAttribute55(double value) {
		registerChangedField("Attribute55");
		this.Attribute55Field = value;
	}

	
	public double getAttribute56() {
		return Attribute56Field;
	}
	
	// Stores the double as passed; a long argument widens to double, which can lose precision for
	// magnitudes above 2^53.
	public void setAttribute56(double value) {
		registerChangedField("Attribute56");
		this.Attribute56Field = value;
	}

	
	public double getAttribute57() {
		return Attribute57Field;
	}
	
	public void setAttribute57(double value) {
		registerChangedField("Attribute57");
		this.Attribute57Field = value;
	}

	
	public double getAttribute58() {
		return Attribute58Field;
	}
	
	public void setAttribute58(double value) {
		registerChangedField("Attribute58");
		this.Attribute58Field = value;
	}

	
	public double getAttribute59() {
		return Attribute59Field;
	}
	
	public void setAttribute59(double value) {
		registerChangedField("Attribute59");
		this.Attribute59Field = value;
	}

	
	public double getAttribute60() {
		return Attribute60Field;
	}
	
	// Registers "Attribute60" then assigns; negative values and -0.0 are stored as passed.
	public void setAttribute60(double value) {
		registerChangedField("Attribute60");
		this.Attribute60Field = value;
	}

	
	public double getAttribute61() {
		return Attribute61Field;
	}
	
	public void setAttribute61(double value) {
		registerChangedField("Attribute61");
		this.Attribute61Field = value;
	}

	
	// Returns the primitive directly; there is no boxed null, so absence cannot be told apart from
	// 0.0.
	public double getAttribute62() {
		return Attribute62Field;
	}
	
	public void setAttribute62(double value) {
		registerChangedField("Attribute62");
		this.Attribute62Field = value;
	}

	
	public double getAttribute63() {
		return Attribute63Field;
	}
	
	public void setAttribute63(double value) {
		registerChangedField("Attribute63");
		this.Attribute63Field = value;
	}

	
	// Returns 0.0 on a fresh instance, like every double getter in this band.
	public double getAttribute64() {
		return Attribute64Field;
	}
	
	// Last accessor pair of the class; any new attribute would need its own field, alias and
	// setter literal kept in step like these.
	public void setAttribute64(double value) {
		registerChangedField("Attribute64");
		this.Attribute64Field = value;
	}
}
