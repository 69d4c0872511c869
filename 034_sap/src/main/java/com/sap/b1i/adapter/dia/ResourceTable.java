/*
 * Keeps a fixed, static table of rows, each pairing a code string with a table name and an array
 * of child table names, and answers four lookups against it. Two lookups match on the code column
 * and two on the name column. Each scans the rows from top to bottom and returns the first match.
 * A miss yields the string "0" from the string lookups and null from the array lookups. No method
 * here writes to the table, so every lookup sees the same rows and no setup or call order is
 * needed.
 */
package com.sap.b1i.adapter.dia;

/**
 * Maps object type codes to their database table names and child tables.
 */
class ResourceTable
{
	/**
	 * Each row has three cells in a fixed order: the code as a String, the table name as a String,
	 * and a String[] of child table names, which may be empty. The lookup methods cast the cells
	 * to exactly these types, so a row of a different shape would throw ClassCastException. Codes
	 * are not contiguous; for example 88 to 90, 154 and 225 to 228 have no row. Some names appear
	 * both as a row name and as a child of another row, such as OCPR (row 11, child of row 2) and
	 * OITW (row 31, child of row 4).
	 */
	private static Object[][] tablemap =
	{
		{"-12" , "RTYP" , new String[]  { } } ,
		{"-11" , "RDFL" , new String[]  { } },
		{"-10" , "CCRC" , new String[]  { } },
		{"-9"  , "OOPB" , new String[]  { "OPB1" } },
		{"-6"  , "OSQR" , new String[]  { } },
		{"-5"  , "OPRM" , new String[]  { } },
		{"-4"  , "OCFL" , new String[]  { } },
		{"1"   , "OACT" , new String[]  { } },
		{"2"   , "OCRD" , new String[]  { "CRD1" , "CRD2" , "CRD3" , "CRD4" , "CRD5" , "OCPR" , "OCRB" } },
		{"3"   , "ODSC" , new String[]  { } },
		{"4"   , "OITM" , new String[]  { "ITM1" , "OITW" } },
		{"5"   , "OVTG" , new String[]  { "VTG1" } },
		{"6"   , "OPLN" , new String[]  { } },
		{"7"   , "OSPP" , new String[]  { "SPP1" , "SPP2" } },
		{"8"   , "OITG" , new String[]  { } },
		{"9"   , "ORTM" , new String[]  { "RTM1" } },
		{"10"  , "OCRG" , new String[]  { } },
		{"11"  , "OCPR" , new String[]  { } },
		{"12"  , "OUSR" , new String[]  { "USR1" , "USR2" , "USR3" } },
		{"13"  , "OINV" , new String[]  { "INV1" , "INV2" , "INV3" , "INV4" , "INV5" , "INV6" , "INV7" , "INV8" , "INV9" , "INV10" } },
		{"14"  , "ORIN" , new String[]  { "RIN1" , "RIN2" , "RIN3" , "RIN4" , "RIN5" , "RIN6" , "RIN7" , "RIN8" , "RIN9" , "RIN10" } },
		{"15"  , "ODLN" , new String[]  { "DLN1" , "DLN2" , "DLN3" , "DLN4" , "DLN5" , "DLN6" , "DLN7" , "DLN8" , "DLN9" , "DLN10" } },
		{"16"  , "ORDN" , new String[]  { "RDN1" , "RDN2" , "RDN3" , "RDN4" , "RDN5" , "RDN6" , "RDN7" , "RDN8" , "RDN9" , "RDN10" } },
		{"17"  , "ORDR" , new String[]  { "RDR1" , "RDR2" , "RDR3" , "RDR4" , "RDR5" , "RDR6" , "RDR7" , "RDR8" , "RDR9" , "RDR10" } },
		{"18"  , "OPCH" , new String[]  { "PCH1" , "PCH2" , "PCH3" , "PCH4" , "PCH5" , "PCH6" , "PCH7" , "PCH8" , "PCH9" , "PCH10" } },
		{"19"  , "ORPC" , new String[]  { "RPC1" , "RPC2" , "RPC3" , "RPC4" , "RPC5" , "RPC6" , "RPC7" , "RPC8" , "RPC9" , "RPC10" } },
		{"20"  , "OPDN" , new String[]  { "PDN1" , "PDN2" , "PDN3" , "PDN4" , "PDN5" , "PDN6" , "PDN7" , "PDN8" , "PDN9" , "PDN10" } },
		{"21"  , "ORPD" , new String[]  { "RPD1" , "RPD2" , "RPD3" , "RPD4" , "RPD5" , "RPD6" , "RPD7" , "RPD8" , "RPD9" , "RPD10" } },
		{"22"  , "OPOR" , new String[]  { "POR1" , "POR2" , "POR3" , "POR4" , "POR5" , "POR6" , "POR7" , "POR8" , "POR9" , "POR10" } },
		{"23"  , "OQUT" , new String[]  { "QUT1" , "QUT2" , "QUT3" , "QUT4" , "QUT5" , "QUT6" , "QUT7" , "QUT8" , "QUT9" , "QUT10" } },
		{"24"  , "ORCT" , new String[]  { "RCT1" , "RCT2" , "RCT3" , "RCT4" , "RCT5" , "RCT6" , "RCT7" } },
		{"25"  , "ODPS" , new String[]  { "DPS1" } },
		{"26"  , "OMTH" , new String[]  { } },
		{"27"  , "OCHH" , new String[]  { } },
		{"28"  , "OBTF" , new String[]  { "BTF1" } },
		{"29"  , "OBTD" , new String[]  { "OBTF" } },
		{"30"  , "OJDT" , new String[]  { "JDT1" } },
		{"31"  , "OITW" , new String[]  { "ITW1" } },
		{"32"  , "OADP" , new String[]  { "ADP1" } },
		{"33"  , "OCLG" , new String[]  { } },
		{"34"  , "ORCR" , new String[]  { "RCR1" } },
		{"35"  , "ONNM" , new String[]  { "NNM1" , "NNM2" , "NNM3" } },
		{"36"  , "OCRC" , new String[]  { } },
		{"37"  , "OCRN" , new String[]  { } },
		{"38"  , "OIDX" , new String[]  { } },
		{"39"  , "OADM" , new String[]  { "ADM1" } },
		{"40"  , "OCTG" , new String[]  { "CTG1" } },
		{"41"  , "CPRF" , new String[]  { } },
		{"42"  , "OBNK" , new String[]  { } },
		{"43"  , "OMRC" , new String[]  { } },
		{"44"  , "OCQG" , new String[]  { } },
		{"45"  , "OTRC" , new String[]  { } },
		{"46"  , "OVPM" , new String[]  { "VPM1" , "VPM2" , "VPM3" , "VPM4" , "VPM5" , "VPM6" , "VPM7" } },
		{"47"  , "OSRL" , new String[]  { } },
		{"48"  , "OALC" , new String[]  { } },
		{"49"  , "OSHP" , new String[]  { } },
		{"50"  , "OLGT" , new String[]  { } },
		{"51"  , "OWGT" , new String[]  { } },
		{"52"  , "OITB" , new String[]  { } },
		{"53"  , "OSLP" , new String[]  { } },
		{"54"  , "OFLT" , new String[]  { "FLT1" } },
		{"55"  , "OTRT" , new String[]  { "TRT1" } },
		{"56"  , "OARG" , new String[]  { } },
		{"57"  , "OCHO" , new String[]  { "CHO1" , "CHO2" } },
		{"58"  , "OINM" , new String[]  { } },
		{"59"  , "OIGN" , new String[]  { "IGN1" , "IGN2" , "IGN3" , "IGN4" , "IGN5" , "IGN6" , "IGN7" , "IGN8" , "IGN9" , "IGN10" } },
		{"60"  , "OIGE" , new String[]  { "IGE1" , "IGE2" , "IGE3" , "IGE4" , "IGE5" , "IGE6" , "IGE7" , "IGE8" , "IGE9" , "IGE10" } },
		{"61"  , "OPRC" , new String[]  { } },
		{"62"  , "OOCR" , new String[]  { "OCR1" } },
		{"63"  , "OPRJ" , new String[]  { } },
		{"64"  , "OWHS" , new String[]  { } },
		{"65"  , "OCOG" , new String[]  { } },
		{"66"  , "OITT" , new String[]  { "ITT1" } },
		{"67"  , "OWTR" , new String[]  { "WTR1" , "WTR2" , "WTR3" , "WTR4" , "WTR5" , "WTR6" , "WTR7" , "WTR8" , "WTR9" , "WTR10" } },
		{"68"  , "OWKO" , new String[]  { "WKO1" } },
		{"69"  , "OIPF" , new String[]  { "IPF1" , "IPF2" } },
		{"70"  , "OCRP" , new String[]  { } },
		{"71"  , "OCDT" , new String[]  { } },
		{"72"  , "OCRH" , new String[]  { } },
		{"73"  , "OSCN" , new String[]  { } },
		{"74"  , "OCRV" , new String[]  { } },
		{"75"  , "ORTT" , new String[]  { } },
		{"76"  , "ODPT" , new String[]  { } },
		{"77"  , "OBGT" , new String[]  { "BGT1" } },
		{"78"  , "OBGD" , new String[]  { } },
		{"79"  , "ORCN" , new String[]  { } },
		{"80"  , "OALT" , new String[]  { "ALT1" } },
		{"81"  , "OALR" , new String[]  { "ALR1" , "ALR2" , "ALR3" , "AOB1" } },
		{"82"  , "OAIB" , new String[]  { } },
		{"83"  , "OAOB" , new String[]  { "AOB1" } },
		{"84"  , "OCLS" , new String[]  { } },
		{"85"  , "OSPG" , new String[]  { } },
		{"86"  , "SPRG" , new String[]  { } },
		{"87"  , "OMLS" , new String[]  { "MLS1" } },
		{"91"  , "OBGS" , new String[]  { } },
		{"92"  , "OIRT" , new String[]  { } },
		{"93"  , "OUDG" , new String[]  { "UDG1" , "UDG2" } },
		{"94"  , "OSRI" , new String[]  { "SRI1" } },
		{"95"  , "OFRT" , new String[]  { } },
		{"96"  , "OFRC" , new String[]  { "FRC1" } },
		{"97"  , "OOPR" , new String[]  { "OPR1" , "OPR2" , "OPR3" , "OPR4" , "OPR5" } },
		{"98"  , "OOIN" , new String[]  { } },
		{"99"  , "OOIR" , new String[]  { } },
		{"100" , "OOSR" , new String[]  { } },
		{"101" , "OOST" , new String[]  { } },
		{"102" , "OOFR" , new String[]  { } },
		{"103" , "OCLT" , new String[]  { } },
		{"104" , "OCLO" , new String[]  { } },
		{"105" , "OISR" , new String[]  { } },
		{"106" , "OIBT" , new String[]  { "IBT1" } },
		{"107" , "OALI" , new String[]  { } },
		{"108" , "OPRT" , new String[]  { } },
		{"109" , "OCMT" , new String[]  { } },
		{"110" , "CUVV" , new String[]  { } },
		{"111" , "OFPR" , new String[]  { } },
		{"112" , "ODRF" , new String[]  { "DRF1" , "DRF2" , "DRF3" , "DRF4" , "DRF5" , "DRF6" , "DRF7" , "DRF8" , "DRF9" , "DRF10" } },
		{"113" , "OSRD" , new String[]  { } },
		{"114" , "CUDC" , new String[]  { } },
		{"115" , "OPVL" , new String[]  { } },
		{"116" , "ODDT" , new String[]  { "DDT1" } },
		{"117" , "ODDG" , new String[]  { } },
		{"118" , "OUBR" , new String[]  { } },
		{"119" , "OUDP" , new String[]  { } },
		{"120" , "OWST" , new String[]  { "WST1" } },
		{"121" , "OWTM" , new String[]  { "WTM1" , "WTM2" , "WTM3" , "WTM4" , "WTM5" } },
		{"122" , "OWDD" , new String[]  { "WDD1" } },
		{"123" , "OCHD" , new String[]  { "CHD1" } },
		{"124" , "CINF" , new String[]  { } },
		{"125" , "OEXD" , new String[]  { } },
		{"126" , "OSTA" , new String[]  { } },
		{"127" , "OSTT" , new String[]  { } },
		{"128" , "OSTC" , new String[]  { "STC1" } },
		{"129" , "OCRY" , new String[]  { } },
		{"130" , "OCST" , new String[]  { } },
		{"131" , "OADF" , new String[]  { } },
		{"132" , "OCIN" , new String[]  { "CIN1" , "CIN2" , "CIN3" , "CIN4" , "CIN5" , "CIN6" , "CIN7" , "CIN8" , "CIN9" , "CIN10" } },
		{"133" , "OCDC" , new String[]  { "CDC1" } },
		{"134" , "OQCN" , new String[]  { } },
		{"135" , "OIND" , new String[]  { } },
		{"136" , "ODMW" , new String[]  { "DMW1" } },
		{"137" , "CSTN" , new String[]  { } },
		{"138" , "OIDC" , new String[]  { } },
		{"139" , "OGSP" , new String[]  { } },
		{"140" , "OPDF" , new String[]  { "PDF1" , "PDF2" , "PDF3" , "PDF4" , "PDF5" , "PDF6" , "PDF7" } },
		{"141" , "OQWZ" , new String[]  { "QWZ1" , "QWZ2" , "QWZ3" } },
		{"142" , "OASG" , new String[]  { } },
		{"143" , "OASC" , new String[]  { } },
		{"144" , "OLCT" , new String[]  { } },
		{"145" , "OTNN" , new String[]  { "TNN1" } },
		{"146" , "OCYC" , new String[]  { } },
		{"147" , "OPYM" , new String[]  { "PYM1" } },
		{"148" , "OTOB" , new String[]  { } },
		{"149" , "ORIT" , new String[]  { } },
		{"150" , "OBPP" , new String[]  { } },
		{"151" , "ODUN" , new String[]  { } },
		{"152" , "CUFD" , new String[]  { "UFD1" } },
		{"153" , "OUTB" , new String[]  { } },
		{"155" , "OPYD" , new String[]  { "PYD1" } },
		{"156" , "OPKL" , new String[]  { "PKL1" } },
		{"157" , "OPWZ" , new String[]  { "PWZ1" , "PWZ2" , "PWZ3" , "PWZ4" , "PWZ5" } },
		{"158" , "OPEX" , new String[]  { "PEX1" } },
		{"159" , "OPYB" , new String[]  { } },
		{"160" , "OUQR" , new String[]  { } },
		{"161" , "OCBI" , new String[]  { } },
		{"162" , "OMRV" , new String[]  { "MRV1" } },
		{"163" , "OCPI" , new String[]  { } },
		{"164" , "OCPV" , new String[]  { } },
		{"165" , "OCSI" , new String[]  { } },
		{"166" , "OCSV" , new String[]  { } },
		{"167" , "OSCS" , new String[]  { } },
		{"168" , "OSCT" , new String[]  { } },
		{"169" , "OSCP" , new String[]  { } },
		{"170" , "OCTT" , new String[]  { } },
		{"171" , "OHEM" , new String[]  { "HEM1" , "HEM2" , "HEM3" , "HEM4" , "HEM5" , "HEM6" } },
		{"172" , "OHTY" , new String[]  { } },
		{"173" , "OHST" , new String[]  { } },
		{"174" , "OHTR" , new String[]  { } },
		{"175" , "OHED" , new String[]  { } },
		{"176" , "OINS" , new String[]  { } },
		{"177" , "OAGP" , new String[]  { } },
		{"178" , "OWHT" , new String[]  { "WHT1" } },
		{"179" , "ORFL" , new String[]  { } },
		{"180" , "OVTR" , new String[]  { "VTR1" , "VTR2" , "VTR3" } },
		{"181" , "OBOE" , new String[]  { "BOE1" } },
		{"182" , "OBOT" , new String[]  { "BOT1" } },
		{"183" , "OFRM" , new String[]  { } },
		{"184" , "OPID" , new String[]  { } },
		{"185" , "ODOR" , new String[]  { } },
		{"186" , "OHLD" , new String[]  { "HLD1" } },
		{"187" , "OCRB" , new String[]  { } },
		{"188" , "OSST" , new String[]  { } },
		{"189" , "OSLT" , new String[]  { } },
		{"190" , "OCTR" , new String[]  { "CTR1" } },
		{"191" , "OSCL" , new String[]  { "SCL1" , "SCL2" , "SCL3" , "SCL4" , "SCL5" } },
		{"192" , "OSCO" , new String[]  { } },
		{"193" , "OUKD" , new String[]  { "UKD1" } },
		{"194" , "OQUE" , new String[]  { "QUE1" , "QUE2" } },
		{"195" , "OIWZ" , new String[]  { "IWZ1" , "IWZ2" , "IWZ3" } },
		{"196" , "ODUT" , new String[]  { "DUT1" } },
		{"197" , "ODWZ" , new String[]  { "DWZ1" , "DWZ2" } },
		{"198" , "OFCT" , new String[]  { "FCT1" } },
		{"199" , "OMSN" , new String[]  { "MSN1" , "MSN2" , "MSN3" } },
		{"200" , "OTER" , new String[]  { } },
		{"201" , "OOND" , new String[]  { } },
		{"202" , "OWOR" , new String[]  { "WOR1" } },
		{"203" , "ODPI" , new String[]  { "DPI1" , "DPI2" , "DPI3" , "DPI4" , "DPI5" , "DPI6" , "DPI7" , "DPI8" , "DPI9" , "DPI10" } },
		{"204" , "ODPO" , new String[]  { "DPO1" , "DPO2" , "DPO3" , "DPO4" , "DPO5" , "DPO6" , "DPO7" , "DPO8" , "DPO9" , "DPO10" } },
		{"205" , "OPKG" , new String[]  { } },
		{"206" , "OUDO" , new String[]  { "UDO1" , "UDO2" , "UDO3" } },
		{"207" , "ODOW" , new String[]  { } },
		{"208" , "ODOX" , new String[]  { } },
		{"209" , "OARI" , new String[]  { "ARI1" } },
		{"210" , "OHPS" , new String[]  { } },
		{"211" , "OHTM" , new String[]  { "HTM1" } },
		{"212" , "OORL" , new String[]  { } },
		{"213" , "ORCM" , new String[]  { } },
		{"214" , "OUPT" , new String[]  { "UPT1" } },
		{"215" , "OPDT" , new String[]  { } },
		{"216" , "OBOX" , new String[]  { "BOX1" } },
		{"217" , "OCLA" , new String[]  { } },
		{"218" , "OCHF" , new String[]  { "CHFL" } },
		{"219" , "CSHS" , new String[]  { "CUVV" } },
		{"220" , "OACP" , new String[]  { "OFPR" } },
		{"221" , "OATC" , new String[]  { "ATC1" } },
		{"222" , "OGFL" , new String[]  { "GFL1" , "GFL2" } },
		{"223" , "OLNG" , new String[]  { } },
		{"224" , "OMLT" , new String[]  { "MLT1" } },
		{"229" , "SDIS" , new String[]  { } },
		{"230" , "OSVR" , new String[]  { "SVR1" } },
		{"231" , "DSC1" , new String[]  { } },
		{"232" , "RDOC" , new String[]  { "RITM" } },
		{"233" , "ODGP" , new String[]  { "DGP1" , "DGP2" , "DGP3" } },
		{"234" , "OMHD" , new String[]  { } }
	};



	/**
	 * Returns "0" if the index could not be found.
	 */
	static String getDBByIndex(String index)
	{
		// Linear scan over every row in declaration order, so cost grows with table size; the
		// length is read once before the loop starts.
		for (int i = 0, len = tablemap.length; i < len; i++)
		{
			// Matching uses exact String.equals on the code column, so the key must match the
			// stored text character for character: "13" finds OINV, while "013" or " 13" does not.
			// A null index never equals a stored code, so it falls through to the "0" result.
			if (((String) tablemap[i][0]).equals(index))
				return (String) tablemap[i][1];
		}

		// No row has the table name "0", so this result cannot be mistaken for a real name.
		// Example: getDBByIndex("88") runs past every row, since 88 has no entry, and returns "0".
		return "0";
	}

	/**
	 * Returns "0" if the name could not be found.
	 */
	static String getIndexByName(String name)
	{
		// Reverse of getDBByIndex: the same linear scan, but the key is compared against the name
		// column and the code column is returned.
		for (int i = 0, len = tablemap.length; i < len; i++)
		{
			// Only the name column is searched, not the child arrays, so a name that exists only
			// as a child, such as CRD1, is not found, while getIndexByName("OINV") returns "13".
			// Comparison is case-sensitive, so "oinv" does not match, and a null name never
			// matches.
			if (((String) tablemap[i][1]).equals(name))
				return (String) tablemap[i][0];
		}
		// No row uses "0" as its code, so a caller can compare the result with "0" to detect a
		// miss without clashing with a real code.
		return "0";
	}

	/**
	 * Returns the child table names for a code, searching the code column the same way
	 * getDBByIndex does. A known code with no children gives an empty array, which callers can
	 * tell apart from the null returned for an unknown code.
	 */
	static String[] getChildrenByIndex(String index)
	{
		for (int i = 0, len = tablemap.length; i < len; i++)
		{
			// The array stored in the table is returned itself, not a copy, so every caller
			// receives the same array object for a given code. Example: getChildrenByIndex("13")
			// gives the ten names INV1 through INV10, and getChildrenByIndex("1") gives an empty
			// array.
			if (((String) tablemap[i][0]).equals(index))
				return (String[]) tablemap[i][2];
		}
		// An unknown or null code gives null rather than an empty array, so iterating the result
		// without a null check throws NullPointerException on a miss.
		return null;
	}

	/**
	 * Same as getChildrenByIndex but keyed on the table name. Example: getChildrenByName("OCRD")
	 * returns seven names: CRD1 to CRD5, OCPR and OCRB.
	 */
	static String[] getChildrenByName(String name)
	{
		for (int i = 0, len = tablemap.length; i < len; i++)
		{
			// Only row names are matched, so asking for the children of a name that appears only
			// as a child, such as INV1, falls through to null. As with the code lookup, the
			// table's own array instance is returned.
			if (((String) tablemap[i][1]).equals(name))
				return (String[]) tablemap[i][2];
		}
		// A miss, including a null name, ends here with null.
		return null;
	}


}
