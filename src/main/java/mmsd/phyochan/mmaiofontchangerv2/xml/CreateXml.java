/*
 * Builds small XML documents with the DOM API and writes each one unchanged through an identity
 * Transformer into the mmaiopro folder on external storage. normalmethod and kitkatxml produce the
 * same familyset: a first family naming the given font, followed by one family for each of 23
 * fixed fallback names; they differ only in the output file name. languagexml writes a fixed
 * language document that takes no input, and vendor writes a familyset holding one family with
 * order="0". Every method catches parser-configuration and transform errors, prints the stack
 * trace and returns normally, so a caller cannot tell whether the file was written.
 */
package mmsd.phyochan.mmaiofontchangerv2.xml;

import android.os.Environment;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CreateXml {
	/**
	 * Writes <external storage>/mmaiopro/mmaiopro.xml; nothing here creates the mmaiopro
	 * directory, so it has to exist beforehand or the transform fails and is only printed.
	 */
	public static void normalmethod(String fontname) {
		
		String family = "family";
	    String fileset = "fileset";
	    String file = "file";
	    // Exactly 23 fallback names, used in this order after the chosen font; the loop bound
	    // below depends on this count.
	    String[] fontsname={"GS45_Arab_AndroidOS.ttf","DroidSansEthiopic-Regular.ttf","DroidSansHebrew-Regular.ttf",
	    		"DroidSansHebrew-Bold.ttf","SamsungThai.ttf","DroidSansArmenian.ttf","DroidSansGeorgian.ttf",
	    		"SamsungBengali.ttf","SamsungDevanagari.ttf","SamsungGujarathi.ttf","SamsungKannada.ttf",
	    		"SamsungMalayalam.ttf","SamsungOriya.ttf","SamsungPunjabi.ttf","SamsungSinhala.ttf",
	    		"SamsungTamil.ttf","SamsungTelugu.ttf","AndroidEmoji.ttf","DroidSans_Subset.ttf",
	    		"DroidSansFallback.ttf","SamsungKorean.ttf","SamsungKorean-Bold.ttf","MTLmr3m.ttf"};
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			// root elements
			
			Document xml = docBuilder.newDocument();
			Element rootElement = xml.createElement("familyset");
			xml.appendChild(rootElement);

			// first family holds the chosen font, the rest the stock fallback fonts
			 for (int i=0;i<24;i++){
				 // Each family holds one fileset holding exactly one file element, giving
				 // family/fileset/file for all 24 entries.
				 Element efamily = xml.createElement(family);
				 rootElement.appendChild(efamily);
				 Element efileset = xml.createElement(fileset);
				 efamily.appendChild(efileset);
				
				// The loop runs 24 times: i=0 writes the chosen font, and i=1..23 read
				// fontsname[i-1], indexes 0..22; e.g. i=1 gives the first fallback name and i=23
				// the last. Changing the list length without changing the loop bound breaks this
				// mapping.
				if (i==0){
					Element efile = xml.createElement(file);
					// The name is stored as a text node; the serializer escapes characters such as
					// & and < when writing.
					efile.appendChild(xml.createTextNode(fontname));
					efileset.appendChild(efile);
					}
				 else{
					 Element efile = xml.createElement(file);
						efile.appendChild(xml.createTextNode(fontsname[i-1]));
						efileset.appendChild(efile);
				 }
				 }
			 
			// write the content into xml file

			TransformerFactory transformerFactory = TransformerFactory
					.newInstance();
			// A transformer created without a stylesheet copies the DOM to the output as is, and
			// no output properties are set, so the serializer's defaults apply.
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(xml);
			StreamResult result = new StreamResult(new File(
					Environment.getExternalStorageDirectory().toString()
							+ "/mmaiopro/mmaiopro.xml"));
			transformer.transform(source, result);

		} catch (ParserConfigurationException pce) {
			// Both failures are only printed, and the method still returns normally.
			pce.printStackTrace();
		} catch (TransformerException tfe) {
			tfe.printStackTrace();
		}
	}
	/**
	 * Builds the same 24-family document as normalmethod but writes it to mmaiokitkat.xml, so any
	 * change to the list or loop has to be made in both methods.
	 */
	public static void kitkatxml(String fontname) {
		
		String family = "family";
	    String fileset = "fileset";
	    String file = "file";
	    String[] fontsname={"GS45_Arab_AndroidOS.ttf","DroidSansEthiopic-Regular.ttf","DroidSansHebrew-Regular.ttf",
	    		"DroidSansHebrew-Bold.ttf","SamsungThai.ttf","DroidSansArmenian.ttf","DroidSansGeorgian.ttf",
	    		"SamsungBengali.ttf","SamsungDevanagari.ttf","SamsungGujarathi.ttf","SamsungKannada.ttf",
	    		"SamsungMalayalam.ttf","SamsungOriya.ttf","SamsungPunjabi.ttf","SamsungSinhala.ttf",
	    		"SamsungTamil.ttf","SamsungTelugu.ttf","AndroidEmoji.ttf","DroidSans_Subset.ttf",
	    		"DroidSansFallback.ttf","SamsungKorean.ttf","SamsungKorean-Bold.ttf","MTLmr3m.ttf"};
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			// root elements
			
			Document xml = docBuilder.newDocument();
			Element rootElement = xml.createElement("familyset");
			xml.appendChild(rootElement);

			 // Same mapping as normalmethod: i=0 is the chosen font, i=1..23 read
			 // fontsname[0..22].
			 for (int i=0;i<24;i++){
				 Element efamily = xml.createElement(family);
				 rootElement.appendChild(efamily);
				 Element efileset = xml.createElement(fileset);
				 efamily.appendChild(efileset);
				
				if (i==0){
					Element efile = xml.createElement(file);
					efile.appendChild(xml.createTextNode(fontname));
					efileset.appendChild(efile);
					}
				 else{
					 Element efile = xml.createElement(file);
						efile.appendChild(xml.createTextNode(fontsname[i-1]));
						efileset.appendChild(efile);
				 }
				 }
			 
			// write the content into xml file

			TransformerFactory transformerFactory = TransformerFactory
					.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(xml);
			// Only this file name differs from normalmethod's output.
			StreamResult result = new StreamResult(new File(
					Environment.getExternalStorageDirectory().toString()
							+ "/mmaiopro/mmaiokitkat.xml"));
			transformer.transform(source, result);

		} catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (TransformerException tfe) {
			tfe.printStackTrace();
		}
	}
	/**
	 * Takes no arguments and always writes the same content to mmaiolanguage.xml: a root holding
	 * Country, CountryISO, SalesCode and LanguageSet, where LanguageSet holds Display and Input,
	 * and Input holds SupportList and an empty EnableList.
	 */
	public static void languagexml(){
		String SamsungMobileLanguage = "SamsungMobileLanguage";
		String Country = "Country";
		String CountryISO = "CountryISO";
		String SalesCode = "SalesCode";
		String LanguageSet = "LanguageSet";
		String Display = "Display";
		String Input ="Input";
		String SupportList = "SupportList";
		String EnableList = "EnableList";
		
		try {
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			 
			// root elements
			Document xml = docBuilder.newDocument();
			Element eSamsungMobileLanguage = xml.createElement(SamsungMobileLanguage);
			xml.appendChild(eSamsungMobileLanguage);
			 
			Element eCountry = xml.createElement(Country);
			eCountry.appendChild(xml.createTextNode("Italy"));
			eSamsungMobileLanguage.appendChild(eCountry);
			 
			Element eCountryISO = xml.createElement(CountryISO);
			eCountryISO.appendChild(xml.createTextNode("it"));
			eSamsungMobileLanguage.appendChild(eCountryISO);
			
			Element eSalesCode = xml.createElement(SalesCode);
			eSalesCode.appendChild(xml.createTextNode("XEI"));
			eSamsungMobileLanguage.appendChild(eSalesCode);
			
			Element eLanguageSet = xml.createElement(LanguageSet);
			eSamsungMobileLanguage.appendChild(eLanguageSet);
			
			Element eDisplay = xml.createElement(Display);
			// Semicolon-separated locale codes, each followed by a semicolon, the last one
			// included.
			eDisplay.appendChild(xml.createTextNode("en_GB;en_US;en_PH;zh_CN;vi_VN;th_TH;in_ID;ms_MY;ko_KR;ar_AE;lo_LA;km_KH;my_MM;"));
			eLanguageSet.appendChild(eDisplay);
			
			Element eInput = xml.createElement(Input);
			eLanguageSet.appendChild(eInput);
			
			Element eSupportList = xml.createElement(SupportList);
			// Input languages use the same separator, mixing bare language codes such as "vi" with
			// language_region codes such as "en_GB".
			eSupportList.appendChild(xml.createTextNode("en_GB;en_US;vi;th;id;ms;ko;zh_CN;ar;my;"));
			eInput.appendChild(eSupportList);
			
			Element eEnableList = xml.createElement(EnableList);
			// EnableList gets no text, so it is written as an empty element.
			eInput.appendChild(eEnableList);
			 
			// write the content into xml file
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(xml);
			StreamResult result = new StreamResult(new File(Environment.getExternalStorageDirectory().toString()
							+ "/mmaiopro/mmaiolanguage.xml"));
			transformer.transform(source, result);
			 
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		 
	}
	/**
	 * Writes mmaiovendor.xml holding one family with only the given font name and no fallback
	 * entries.
	 */
	public static void vendor(String fontname){
		String familyset = "familyset";
		String family = "family";
		String fileset = "fileset";
		String file = "file";
		
		try{
			DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
			// root elements

			Document xml = docBuilder.newDocument();
			Element efamilyset = xml.createElement(familyset);
			xml.appendChild(efamilyset);
			
			Element efamily = xml.createElement(family);
			// The order attribute is set as the string "0".
			efamily.setAttribute("order", "0");
			efamilyset.appendChild(efamily);
			
			Element efileset = xml.createElement(fileset);
			efamily.appendChild(efileset);
			Element efile = xml.createElement(file);
			efile.appendChild(xml.createTextNode(fontname));
			efileset.appendChild(efile);
			
			 TransformerFactory transformerFactory = TransformerFactory
					 .newInstance();
					 Transformer transformer = transformerFactory.newTransformer();
					 DOMSource source = new DOMSource(xml);
					 StreamResult result = new StreamResult(new File(
							 Environment.getExternalStorageDirectory().toString()
							 + "/mmaiopro/mmaiovendor.xml"));
					 transformer.transform(source, result);

		}catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		} catch (TransformerException tfe) {
			tfe.printStackTrace();
		}
	}
}
